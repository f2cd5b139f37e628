/*
 * Singleton parameters for the validate tray view: it fixes code 1 and sends only that code as a
 * single pair.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import kotlin.Pair

object ReadDecisionOperationValidateTraysViewParameters : ReadDecisionOperationTraysViewParameters(1) {

    override fun toList(): List<Pair<String, String>> {
        return listOf("decisionOperationCode" to validationOperationCode.toString())
    }
}
