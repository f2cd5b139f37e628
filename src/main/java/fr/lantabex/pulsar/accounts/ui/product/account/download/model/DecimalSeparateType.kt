/*
 * Decimal separators offered for the export, each pairing the shown character with a code.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.model

internal enum class DecimalSeparateType(
    override val value: String,
    override val code: String
) : TypeItem {

    COMMA(",", "0"),
    PERIOD(".", "1")
}
