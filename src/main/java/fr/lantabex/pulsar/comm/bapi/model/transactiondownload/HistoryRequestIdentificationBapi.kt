package fr.lantabex.pulsar.comm.bapi.model.transactiondownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * HistoryRequestIdentificationBapi
 *
 * Defines the history identifier.
 */
data class HistoryRequestIdentificationBapi @JsonCreator constructor(@JsonProperty("historyRequestId") @get:JsonProperty("historyRequestId") val historyRequestId: IdentifierBapi? = null)
