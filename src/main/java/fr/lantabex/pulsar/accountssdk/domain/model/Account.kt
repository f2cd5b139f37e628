package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.comm.meniga.AccountFamilyType
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * One of the user's accounts, as the synthesis lists it. [bank] is the other bank an aggregated
 * account is held in, null for the user's own bank; [downloadInfo] is null when its transactions
 * can't be downloaded as a file. [nature] is its kind as the analytics name it; a revolving credit
 * account gives its producer's contract id ([producerContractId]) to the post-payment pages.
 */
data class Account(
    val id: String,
    val label: String,
    val number: String?,
    val holder: String?,
    val iban: String?,
    val familyType: AccountFamilyType?,
    val balance: Amount?,
    val bank: Bank?,
    val isPro: Boolean,
    val isHidden: Boolean,
    val isClosed: Boolean,
    val downloadInfo: DownloadInfo?,
    val cards: List<Card>,
    val nature: String? = null,
    val isRevolvingCredit: Boolean = false,
    val producerContractId: String? = null,
) {
    /** What a download of the account's transactions asks for: the account's operations code. */
    data class DownloadInfo(val operationsCode: String)

    /** A card on the account, whose operations can be downloaded on their own. */
    data class Card(val id: String, val label: String, val operationsCode: String)
}
