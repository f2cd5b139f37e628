/*
 * Identifies a decision operation in a tray view by its operation id, which Jackson reads from
 * operationId.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonProperty

internal class DecisionOperationTrayViewIdBapi(
        @JsonProperty("operationId")
        override val operationId: OperationIdBapi? = null) : OperationTraysViewCharacteristicsBapi
