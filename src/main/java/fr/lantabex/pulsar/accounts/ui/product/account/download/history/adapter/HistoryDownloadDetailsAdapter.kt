/*
 * Binds one download-history entry into its list item: account name, period, file type,
 * availability and a badge come from the DownloadDetails model, and the button forwards taps to
 * the onDownload callback given at construction.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.HistoryDownloadDetailsListItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactory
import fr.lantabex.pulsar.ui.utils.setTextOrGone
import fr.lantabex.pulsar.ui.utils.setBadgeText

class HistoryDownloadDetailsAdapter(
    model: HistoryDownloadRow.DownloadDetails,
    private val onDownload: () -> Unit,
) : ItemAdapter<HistoryDownloadRow.DownloadDetails>(model, R.layout.history_download_details_list_item) {
    override fun BaseViewHolder.bind() {
        // The binding is rebuilt from itemView on every bind call rather than kept between calls.
        val binding = HistoryDownloadDetailsListItemBinding.bind(itemView)
        with(binding) {
            primaryText.text = model.accountName
            secondaryText.setStringFactory(model.period)
            trailingText.text = model.fileType
            detailText.setTextOrGone(model.availability)
            badgeTag.setStyle(model.tag.second)
            badgeTag.setBadgeText(model.tag.first)
            // The callback takes no arguments, so the code that builds this adapter must capture
            // which request it belongs to.
            button.setOnClickListener {
                onDownload()
            }
        }
    }
}
