/*
 * Field separators; TAB's value is a label rather than the character, and codes don't follow
 * declaration order.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.model

internal enum class SeparateType(
    override val value: String,
    override val code: String
) : TypeItem {

    SEMICOLON(";", "3"),
    TAB("Tabulation", "0"),
    COLON(":", "1"),
    COMMA(",", "2")
}
