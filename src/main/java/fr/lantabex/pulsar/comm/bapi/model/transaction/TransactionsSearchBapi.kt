package fr.lantabex.pulsar.comm.bapi.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** One page of a card's transactions; [recoveryKey] asks for the next page, null on the last one. */
data class TransactionsSearchByCardBapi @JsonCreator constructor(
    @JsonProperty("items") val items: List<TransactionItemBapi> = emptyList(),
    @JsonProperty("recoveryKey") val recoveryKey: String? = null
) : HalResource()

/** One page of a contract's transactions; [recoveryKey] asks for the next page, null on the last one. */
data class TransactionsSearchByContractBapi @JsonCreator constructor(
    @JsonProperty("items") val items: List<TransactionItemBapi> = emptyList(),
    @JsonProperty("recoveryKey") val recoveryKey: String? = null
) : HalResource()

data class TransactionItemBapi @JsonCreator constructor(
    @JsonProperty("transactionIdentity") val transactionIdentity: TransactionIdentityBapi? = null
)
