/*
 * Date formats offered for the export, each pairing a displayed pattern with a code.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.model

internal enum class DateFormatType(
    override val value: String,
    override val code: String
) : TypeItem {

    JJMMAAAA("JJ/MM/AAAA", "0"),
    AAAAMMJJ("AAAA/MM/JJ", "1")
}
