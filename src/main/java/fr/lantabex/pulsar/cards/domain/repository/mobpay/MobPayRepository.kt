package fr.lantabex.pulsar.cards.domain.repository.mobpay

import fr.lantabex.pulsar.comm.bapi.services.mobpay.MobPayApi
import fr.lantabex.pulsar.comm.bapi.services.mobpay.MobPayTokenBapi
import io.reactivex.rxjava3.core.Completable

/** The cards' mobile wallet tokens. */
class MobPayRepository(private val mobPayApi: MobPayApi) {

    /** Enrols the wallet token [tokenReferenceId] of the requestor [tokenRequestorId] on the card [cardId]. */
    fun enrollCard(cardId: String, tokenReferenceId: String, tokenRequestorId: Long): Completable =
        mobPayApi.enrollCard(cardId, MobPayTokenBapi(tokenReferenceId, tokenRequestorId))
}
