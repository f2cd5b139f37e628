/*
 * Supplies the parameters for reading processed decision operations in a tray view, passing code 2
 * to the parent together with the account, type and status.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import kotlin.Pair

class ReadDecisionOperationProcessedTraysViewParameters(
        operationType: String,
        operationAccount: String?,
        operationStatus: String?) : ReadDecisionOperationTraysViewParameters(2, operationAccount, operationType, operationStatus) {

    /**
     * The code pair always comes first, and each other value follows only when non-null, so with
     * only a type set the list holds two pairs.
     */
    override fun toList(): List<Pair<String, String>> = buildList {
        add("decisionOperationCode" to validationOperationCode.toString())
        operationType?.let {
            add("operationType" to it)
        }
        operationAccount?.let {
            add("operationAccount" to it)
        }
        operationStatus?.let {
            add("operationStatus" to it)
        }
        operationOrigin?.let {
            add("operationOrigin" to it)
        }
    }
}
