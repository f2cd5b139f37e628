/*
 * Groups the optional account id, bank, IBAN, BIC and address of a transaction's counterparty.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

data class TransactionCounterParty(
    val counterpartyAccountId: String?,
    val counterpartyBank: String?,
    val counterpartyIBAN: String?,
    val counterpartyBIC: String?,
    val counterpartyAddress: String?,
)
