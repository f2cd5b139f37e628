/*
 * Shared contract that lets each tray-view characteristics type expose its operation id.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

interface OperationTraysViewCharacteristicsBapi {

    val operationId: OperationIdBapi?
}
