/*
 * Holds the options chosen for an operations export: date range, optional date error, operations
 * type, file format, date and separator formats, account and the receipts flag. It also builds the
 * export's file name from the dates and the file format.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.model

import fr.lantabex.pulsar.accountssdk.domain.model.Account
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import java.time.LocalDate

internal data class CreateDownloadContent(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dateError: Int? = null,
    val operationsType: OperationsType? = null,
    val fileType: FileType = FileType.EXCEL_CSV,
    val dateFormatType: DateFormatType = DateFormatType.JJMMAAAA,
    val separateType: SeparateType = SeparateType.SEMICOLON,
    val decimalSeparateType: DecimalSeparateType = DecimalSeparateType.COMMA,
    val account: Account,
    val areReceiptsIncluded: Boolean = false
) {
    /**
     * Computed once in the constructor, so copy() with a different fileType recomputes it.
     */
    val isExcelCsv = fileType == FileType.EXCEL_CSV

    fun getFileName(): String {
        val locale = DateFormatter
        // Gives "documents/<start>_<end>_operations.<ext>", with both dates formatted by
        // fileNameFormatter(); PDF, for example, ends in "_operations.pdf".
        return "${DOCUMENT_FILE_PREFIX}${startDate.format(locale.fileNameFormatter())}_${endDate.format(locale.fileNameFormatter())}_operations.${fileType.extension}"
    }

    private companion object {

        /**
         * The trailing slash places the file name under a documents/ path segment.
         */
        const val DOCUMENT_FILE_PREFIX = "documents/"
    }
}
