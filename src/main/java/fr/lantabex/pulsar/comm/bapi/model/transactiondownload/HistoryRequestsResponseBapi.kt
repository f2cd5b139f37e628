package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Historyrequests response
 */
data class HistoryRequestsResponseBapi @JsonCreator constructor(
    /**
     * Identifiant de la demande
     */
    @param:JsonProperty("historyRequest")
    @get:JsonProperty("historyRequest")
    val historyRequest: HistoryRequestIdentityBapi? = null
) : HalResource()
