/*
 * Binds an info row of the transaction details screen: a title resource, an optional subtitle and
 * an optional icon, with taps routed to an optional action. Each view state is set on every bind
 * for both the present and absent cases, so a recycled view does not keep another row's subtitle
 * visibility or click behaviour.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters

import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardTransactionDetailsItemInfoBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class TransactionDetailsInfoAdapter(
    model: TransactionDetailsModel.TransactionDetailsInfo,
    private val onClick: (() -> Unit)?,
) : ItemAdapter<TransactionDetailsModel.TransactionDetailsInfo>(
    model,
    R.layout.card_transaction_details_item_info
) {
    override fun BaseViewHolder.bind() {
        val binding = CardTransactionDetailsItemInfoBinding.bind(itemView)

        // A click listener is attached only when onClick is non-null. Rows without an action have
        // any earlier listener cleared here.
        onClick?.let { action ->
            binding.root.setOnClickListener {
                action()
            }
        } ?: binding.root.run { setOnClickListener(null); isClickable = false }

        // The title resource goes into valueText, while the subtitle goes into titleText just
        // below.
        binding.valueText.setText(model.title)
        // Visibility depends only on null. An empty subtitle still leaves the view visible with no
        // text.
        binding.titleText.visibility = if (model.subtitle != null) View.VISIBLE else View.GONE
        binding.titleText.text = model.subtitle

        // For a null icon the view is hidden and its old drawable is left in place. Only a
        // non-null id replaces the image.
        binding.iconImage.visibility = if (model.icon == null) View.GONE else View.VISIBLE
        model.icon?.let { binding.iconImage.setImageResource(it) }
    }
}
