package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Either field may be missing.
 */
interface ChequeDetails {

    val chequeNumber: String?
    val amount: Amount?
}
