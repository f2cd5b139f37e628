/*
 * A transaction client's label, account, IBAN and BIC, each of them optional.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

data class TransactionClient(
    val clientLabel: String?,
    val clientAccount: String?,
    val clientIBAN: String?,
    val clientBIC: String?,
)
