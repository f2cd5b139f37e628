/*
 * Names an operation to relaunch. NON_NULL drops a null operationId from the output, and as a data
 * class, equality compares that id.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
data class OperationToRelaunchId(
        @JsonProperty("operationId")
        override val operationId: OperationIdBapi? = null) : OperationTraysViewCharacteristicsBapi
