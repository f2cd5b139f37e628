/*
 * Reads card synthesis views from the card service. One route holds a %s placeholder, and the card
 * id is passed to resolve along with it; the other route lists all cards. Neither method passes
 * its result through andCache, unlike the agent and authentication factor APIs.
 */
package fr.lantabex.pulsar.comm.bapi.services.card

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.card.synthesisview.CardSynthesisSummaryViewBapi
import fr.lantabex.pulsar.comm.bapi.model.card.synthesisview.CardSynthesisViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Single

/**
 * Route keys of the card synthesis service.
 */
enum class CardRoutes : RouteKey {
    CARD_SYNTHESIS_VIEW,
    CARD_SYNTHESIS_VIEWS
}

/**
 * Maps each route key to its path.
 */
val routes = mapOf(
    CardRoutes.CARD_SYNTHESIS_VIEW to "/cardSynthesisView/v1/cardSynthesisViews/%s",
    CardRoutes.CARD_SYNTHESIS_VIEWS to "/cardSynthesisView/v1/cardSynthesisViews"
)

/** Read access to one card's synthesis view, not cached: a card's state changes with its management. */
class CardSynthesisViewApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    // Calls the data source directly with an anonymous TypeReference so that Jackson keeps the
    // full answer type, while getCardSynthesisViews uses the inherited getResource.
    fun getCardSynthesisView(cardId: String): Single<CardSynthesisViewResponseBapi> = dataSource.getResource(
        router.resolve(CardRoutes.CARD_SYNTHESIS_VIEW, cardId),
        object : TypeReference<CardSynthesisViewResponseBapi>() {}
    )

    /** The summary views of all the user's cards. */
    fun getCardSynthesisViews(): Single<HalResourceList<CardSynthesisSummaryViewBapi>> =
        getResource(CardRoutes.CARD_SYNTHESIS_VIEWS)
}
