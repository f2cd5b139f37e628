/*
 * Binds the card summary row: the PAN goes into the amount slot, the owner into the subtitle, and
 * the card type into the title through its StringFactory. The card visual is loaded into the icon.
 * The image loader is injected lazily from Koin and resolved on first bind, so Koin must be
 * started before any row is bound.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardSimpleDisplayLayoutBinding
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getDrawableCompat
import fr.lantabex.pulsar.ui.utils.setStringFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TransactionDetailsCardAdapter(
    model: TransactionDetailsModel.TransactionDetailsCard
) : ItemAdapter<TransactionDetailsModel.TransactionDetailsCard>(
    model,
    R.layout.card_simple_display_layout
), KoinComponent {

    private val imageLoader by inject<ImageLoader>()

    override fun BaseViewHolder.bind() {
        val binding = CardSimpleDisplayLayoutBinding.bind(itemView)

        binding.amountText.text = model.pan
        binding.subtitleText.text = model.owner
        binding.titleText.setStringFactory(model.type)

        // The placeholder is set before into(), so the icon shows it until the image from
        // cardVisualUrl is loaded.
        imageLoader
            .load(model.cardVisualUrl)
            .placeholder(context.getDrawableCompat(R.drawable.card_visual_placeholder))
            .into(binding.iconImage)
    }
}
