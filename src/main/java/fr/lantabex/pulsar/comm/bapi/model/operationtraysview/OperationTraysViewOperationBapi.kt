/*
 * Common shape for a tray-view operation: optional characteristics that hold an operation id, plus
 * an optional interaction response.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

interface OperationTraysViewOperationBapi {

    val characteristics: OperationTraysViewCharacteristicsBapi?

    val response: InteractionResponseBapi?
}
