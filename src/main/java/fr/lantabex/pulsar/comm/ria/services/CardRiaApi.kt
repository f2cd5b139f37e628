/*
 * Reads a card file from the RIA server by name. The name fills the single %s slot of the
 * CARD_FILE route.
 */
package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.ria.RIADataSource
import fr.lantabex.pulsar.comm.RestResource
import io.reactivex.rxjava3.core.Single

enum class CardRiaRoutes : RouteKey {
    CARD_FILE
}

val cardRiaRoutes = mapOf(
    CardRiaRoutes.CARD_FILE to "/cards/%s"
)

/** The cards' static JSON files (promotional content), by file name. */
class CardRiaApi(cacheManager: CacheManager, router: RouteResolver, dataSource: RIADataSource) :
    ApiFacade<RestResource>(cacheManager, router, dataSource) {

    // The declared return type sets getResource's type argument, so the file is read as a list of
    // string maps. The answer is not cached here.
    fun getFile(fileName: String): Single<List<Map<String, String>>> = getResource(CardRiaRoutes.CARD_FILE, fileName)
}
