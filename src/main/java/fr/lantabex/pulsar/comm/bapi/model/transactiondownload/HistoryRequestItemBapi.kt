/*
 * Pairs a history request's identification with its full identity record for JSON binding; either
 * key may be absent and then stays null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class HistoryRequestItemBapi @JsonCreator constructor(

    @JsonProperty("identification")
    val identification: HistoryRequestIdentificationBapi? = null,

    @JsonProperty("identity")
    val identity: HistoryRequestIdentityBapi? = null
)
