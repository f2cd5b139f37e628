package fr.lantabex.pulsar.accounts.ui.synthesis.helper

import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager

/** The accounts' analytics tags. */
class TagHelper(private val tagManager: TagManager) {

    /** A deferred payment was asked for a transaction of [account]; its nature goes with the tag when known. */
    fun sendDeferredPaymentTag(account: Account?) {
        val nature = account?.nature.orEmpty()
        tagManager.trackEvent(
            "comptes_application_Clickevent_comptes_detail_detailoperationevent181",
            *listOfNotNull(("custom.natureCompte" to nature).takeIf { nature.isNotEmpty() }).toTypedArray()
        )
    }
}
