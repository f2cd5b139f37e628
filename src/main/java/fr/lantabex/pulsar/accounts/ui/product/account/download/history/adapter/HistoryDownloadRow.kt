/*
 * Defines the closed set of rows the download-history list can show: paging and loading markers,
 * error and empty-state messages, an informational text and one entry per download request.
 * Because the interface is sealed, a when over its cases can be exhaustive; DownloadDetails feeds
 * HistoryDownloadDetailsAdapter and Loading feeds HistoryDownloadDetailsLoadingAdapter.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.GenericMessage
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import fr.lantabex.pulsar.ui.widget.Tag

sealed interface HistoryDownloadRow {
    data object LoadMore : HistoryDownloadRow
    data object Loading : HistoryDownloadRow
    data object Error : HistoryDownloadRow, GenericMessage

    /**
     * Every field has a default resource, so building it with no arguments gives the standard
     * empty-history title, description and image.
     */
    data class EmptyHistoryDownload(
        override val title: StringFactory = stringFactoryOf(R.string.account_download_empty_history_title),
        override val description: StringFactory? = stringFactoryOf(R.string.account_download_empty_history_description),
        override val imageRes: Int = R.drawable.empty_history_download,
    ) : HistoryDownloadRow, GenericMessage

    @JvmInline
    value class Information(
        override val text: StringFactory = stringFactoryOf(R.string.account_download_history_info),
    ) : HistoryDownloadRow, TextAdapterData

    /**
     * tag.first is the label handed to setBadgeText, null for none, and tag.second its style.
     */
    data class DownloadDetails(
        val requestId: String,
        val accountName: String?,
        val period: StringFactory,
        val fileType: String,
        val availability: StringFactory?,
        val tag: Pair<Int?, Tag.Style>
    ) : HistoryDownloadRow
}
