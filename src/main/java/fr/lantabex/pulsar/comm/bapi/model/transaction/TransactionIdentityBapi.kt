/*
 * One transaction's identity as the transaction searches return it, wrapped by
 * TransactionItemBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Three label lines are kept apart, and the trade, posting and value dates stay raw strings, so
 * any date handling must parse them; the amount is an AmountBapi and the type a ShortTypologyBapi.
 */
data class TransactionIdentityBapi @JsonCreator constructor(
    @JsonProperty("label1") val label1: String? = null,
    @JsonProperty("label2") val label2: String? = null,
    @JsonProperty("label3") val label3: String? = null,
    @JsonProperty("tradeDate") val tradeDate: String? = null,
    @JsonProperty("postingDate") val postingDate: String? = null,
    @JsonProperty("valueDate") val valueDate: String? = null,
    @JsonProperty("balance") val balance: AmountBapi? = null,
    @JsonProperty("transactionReference") val transactionReference: String? = null,
    @JsonProperty("transactionType") val transactionType: ShortTypologyBapi? = null
)
