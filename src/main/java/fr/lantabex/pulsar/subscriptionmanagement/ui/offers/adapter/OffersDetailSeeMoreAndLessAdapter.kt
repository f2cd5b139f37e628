/*
 * Renders a see-more/see-less toggle row whose label comes from the entry's status. A tap anywhere
 * on the row sends the entry key and current status to onSeeMoreLessClicked. The adapter changes
 * no state itself; expanding or collapsing is left to the callback.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import android.view.View
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.OffersDetailSeeMoreAndLessBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class OffersDetailSeeMoreAndLessAdapter(
    model: OffersDetailEntry.SeeMoreAndLess,
    private val onSeeMoreLessClicked: (String, OffersStatus) -> Unit,
) : ItemAdapter<OffersDetailEntry.SeeMoreAndLess>(
    model = model,
    layout = R.layout.offers_detail_see_more_and_less
) {

    private fun handleSeeMoreLessClick(v: View) {
        onSeeMoreLessClicked(data.key, data.status)
    }

    override fun BaseViewHolder.bind() {
        with(OffersDetailSeeMoreAndLessBinding.bind(itemView)) {
            tvSeeMoreLess.text = data.status.label
        }
        // The listener is set on the row root, not the text, so the whole row reacts to taps.
        itemView.setOnClickListener { handleSeeMoreLessClick(it) }
    }
}
