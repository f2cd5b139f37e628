package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Both fields are non-null, so every implementer must supply a number and amount.
 */
interface ChequeDetails {

    val chequeNumber: String
    val amount: Amount
}
