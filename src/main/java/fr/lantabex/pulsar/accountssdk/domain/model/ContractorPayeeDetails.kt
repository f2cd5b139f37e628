package fr.lantabex.pulsar.accountssdk.domain.model

/**
 * Adds payee, counterparty and client data to TransferRelatedDetails, each possibly missing.
 */
interface ContractorPayeeDetails : TransferRelatedDetails {

    val payeeLabel: String?
    val counterParty: TransactionCounterParty?
    val client: TransactionClient?
}
