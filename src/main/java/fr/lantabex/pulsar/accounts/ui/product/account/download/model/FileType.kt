/*
 * Export file formats, each holding a code, a display label and the extension that getFileName
 * appends; fromCode maps a code back to its format.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.model

internal enum class FileType(
    override val code: String,
    override val value: String,
    internal val extension: String
) : TypeItem {

    EXCEL_CSV("0", "Excel (csv)", "csv"),
    MONEY("1", "Money (ofx)", "ofx"),
    QUICKEN("2", "Quicken (qif)", "qif"),
    PDF("3", "PDF", "pdf");

    companion object {

        /**
         * Returns null when code is null or matches no entry.
         */
        fun fromCode(code: String?): FileType? {
            return entries.find { it.code == code }
        }
    }
}
