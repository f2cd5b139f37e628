/*
 * Shows the loading placeholder row; each bind starts the shimmer on the item's root view, whose
 * cast throws unless the layout root is a ShimmeringFrameLayout.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout

class HistoryDownloadDetailsLoadingAdapter(
    model: HistoryDownloadRow.Loading,
) : ItemAdapter<HistoryDownloadRow.Loading>(model, R.layout.history_download_details_loading_item) {
    override fun BaseViewHolder.bind() {
        (itemView as ShimmeringFrameLayout).startShimmer()
    }
}
