package fr.lantabex.pulsar.comm.bapi.services.mediacontrol

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.mediacontrol.ControlRequest
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single

enum class MediaControlRoutes : RouteKey {
    CONTROL_REQUESTS
}

val routes = mapOf(
    MediaControlRoutes.CONTROL_REQUESTS to "/mediaControl/v1/controlRequests"
)

/** The media control service: verification requests of an e-mail address or a mobile number. */
class MediaControlApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /** Sends [request]; answers the control request the server created. */
    fun sendControlRequest(request: ControlRequest): Single<ControlRequest> =
        dataSource.postResource(router.resolve(MediaControlRoutes.CONTROL_REQUESTS), object : TypeReference<ControlRequest>() {}, request)
}
