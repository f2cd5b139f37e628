/*
 * Defines the closed set of one-off effects for the transaction details screen as a sealed
 * interface over Effect, so a `when` over it can be exhaustive. Cases without data are data
 * objects, and cases carrying a single value are inline value classes.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import java.io.File

sealed interface TransactionDetailsEffect : Effect {
    data object OpenVatManualEntryScreen : TransactionDetailsEffect
    data object OpenVatSummaryScreen : TransactionDetailsEffect
    data object CategorizationError : TransactionDetailsEffect
    @JvmInline
    value class TransactionDownloaded(val file: File?) : TransactionDetailsEffect
    @JvmInline
    value class MonthShifted(val errorMessage: Int? = null) : TransactionDetailsEffect
    @JvmInline
    value class MultipleRecategorization(val categoryId: Int) : TransactionDetailsEffect
    /**
     * This is the only case with several fields, so it is a data class; the title falls back to an
     * empty string factory when none is given.
     */
    data class OpenWebDetailsView(
        val url: String,
        val webViewType: WebViewType,
        val title: StringFactory = emptyStringFactory(),
    ) : TransactionDetailsEffect
}
