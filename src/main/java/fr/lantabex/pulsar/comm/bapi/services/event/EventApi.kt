/*
 * Sends a user report event through the inherited postResourceWithoutResult helper, so callers get
 * only a Completable. The payload is a fixed chain of nested wrappers in which every typology code
 * and label is a literal. userId is the only value taken from the caller.
 */
package fr.lantabex.pulsar.comm.bapi.services.event

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.event.Characteristics
import fr.lantabex.pulsar.comm.bapi.model.event.Event
import fr.lantabex.pulsar.comm.bapi.model.event.Header
import fr.lantabex.pulsar.comm.bapi.model.event.Producer
import fr.lantabex.pulsar.comm.bapi.model.event.ProducingEntity
import fr.lantabex.pulsar.comm.bapi.model.event.UserReport
import fr.lantabex.pulsar.comm.bapi.model.event.UserReportBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Completable

class EventApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: BAPIDataSource
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /**
     * The nesting UserReportBapi, UserReport, Characteristics, Header gives the shape of the
     * posted body. The Header pairs a Producer, which carries userId in its ProducingEntity, with
     * an Event holding two fixed typology entries; only the route key chooses the target path.
     */
    fun sendUserReport(userId: String): Completable = postResourceWithoutResult(
        data = UserReportBapi(
            UserReport(
                Characteristics(
                    Header(
                        Producer(
                            ShortTypologyBapi("4", "DPApps"),
                            ProducingEntity(
                                userId,
                                ShortTypologyBapi("1", "associé à Tiers")
                            )
                        ),
                        Event(
                            ShortTypologyBapi("U00", "action abonné"),
                            ShortTypologyBapi("UA00", "string")
                        )
                    )
                )
            )
        ),
        route = EventRoutes.USER_REPORT
    )
}
