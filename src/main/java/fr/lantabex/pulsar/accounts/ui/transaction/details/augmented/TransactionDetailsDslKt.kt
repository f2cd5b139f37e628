/*
 * Runs the block on a fresh builder and returns the rows it collected, in call order.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

fun buildTransactionDetails(init: TransactionDetailsBuilder.() -> Unit): List<TransactionDetailsRow> {
    val builder = TransactionDetailsBuilder()
    builder.init()
    return builder.rows
}
