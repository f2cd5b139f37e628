package fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.HistoryDownloadDetailsListItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setStringFactoryText
import fr.lantabex.pulsar.ui.utils.setStringFactoryTextOrHide
import fr.lantabex.pulsar.ui.utils.setBadgeText

class HistoryDownloadDetailsAdapter(
    model: HistoryDownloadRow.DownloadDetails,
    private val onDownload: () -> Unit,
) : ItemAdapter<HistoryDownloadRow.DownloadDetails>(model, R.layout.history_download_details_list_item) {
    /**
     * Rebinding from itemView on every bind keeps a recycled view in step with this adapter's
     * model.
     */
    override fun BaseViewHolder.bind() {
        val binding = HistoryDownloadDetailsListItemBinding.bind(itemView)
        with(binding) {
            primaryText.text = model.accountName
            period.setStringFactoryText(model.period)
            trailingText.text = model.fileType
            availability.setStringFactoryTextOrHide(model.availability)
            tag.setStyle(model.tag.second)
            tag.setBadgeText(model.tag.first)
            // Each bind replaces the listener, so a recycled view calls this row's onDownload
            // instead of an earlier row's.
            button.setOnClickListener {
                onDownload()
            }
        }
    }
}
