package fr.lantabex.pulsar.comm.bapi.services.mobpay

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteKey
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Completable

enum class MobPayRoutes : RouteKey {
    CARD_TOKENS
}

val routes = mapOf(
    MobPayRoutes.CARD_TOKENS to "/mobPay/v1/cards/%s/tokens"
)

/** A wallet token of a card: the wallet's token reference and its token requestor. */
class MobPayTokenBapi(
    @get:JsonProperty("tokenReferenceId") val tokenReferenceId: String,
    @get:JsonProperty("tokenRequestorId") val tokenRequestorId: Long
)

/** The mobile payment (wallet token) service. */
class MobPayApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /** Enrols the wallet token [token] on the card [cardId]. */
    fun enrollCard(cardId: String, token: MobPayTokenBapi): Completable =
        postResourceWithoutResult(token, MobPayRoutes.CARD_TOKENS, cardId)
}
