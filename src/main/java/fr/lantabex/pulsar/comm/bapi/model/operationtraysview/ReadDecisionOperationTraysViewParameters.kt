package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

/**
 * The query of an operation trays view: the decision code of the tray and its optional filters,
 * as the query pairs [toList] gives.
 */
abstract class ReadDecisionOperationTraysViewParameters(
    val validationOperationCode: Int,
    val operationAccount: String? = null,
    val operationType: String? = null,
    val operationStatus: String? = null,
    val operationOrigin: String? = null
) {
    abstract fun toList(): List<Pair<String, String>>
}
