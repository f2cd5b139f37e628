/*
 * Binds one offer card into a recycler row. bind() takes the title, key data, key info and content
 * from data.card and hides each key line when its text is empty. It then loads the remote icon and
 * rounds its corners. A tap on the card view sends the card model to onCardClicked. T must
 * implement OffersCardEvent, which supplies the card.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.shape.CornerFamily
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import fr.lantabex.pulsar.subscriptionmanagement.R
import fr.lantabex.pulsar.subscriptionmanagement.databinding.OffersCardV2ItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getDrawableCompat

class OffersCardV2ItemAdapter<T : OffersCardEvent>(
    card: T,
    private val imageLoader: ImageLoader,
    private val onCardClicked: (OffersCardUIModel) -> Unit,
) : ItemAdapter<T>(model = card, layout = R.layout.offers_card_v2_item) {

    private fun handleCardClick(v: View) {
        onCardClicked(data.card)
    }

    override fun BaseViewHolder.bind() {
        OffersCardV2ItemBinding.bind(itemView).apply {
            ctvCardTitle.text = data.card.title
            cardKeyData.text = data.card.keyData
            cardKeyData.isVisible = data.card.keyData.isNotEmpty()
            cardKeyInfo.text = data.card.keyInfo
            cardKeyInfo.isVisible = data.card.keyInfo.isNotEmpty()
            ctvCardContent.text = data.card.content

            // The same drawable serves as placeholder and error image, so a missing or failed
            // imageUrl still shows the default icon.
            val place = getDrawableCompat(context, R.drawable.ic_offer_placeholder)
            imageLoader
                .load(data.card.imageUrl)
                .placeholder(place)
                .error(place)
                .into(cardIcon)
            // The corners are rebuilt from the icon's current shape model, so its other shape
            // settings are kept. The radius comes from a dimension resource, in pixels.
            cardIcon.shapeAppearanceModel =
                cardIcon.shapeAppearanceModel.toBuilder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        context.resources.getDimension(R.dimen.offers_card_icon_corner_radius)
                    )
                    .build()

            // Each bind replaces the previous listener. The click reads data.card only when it
            // fires.
            cvCard.setOnClickListener { handleCardClick(it) }
        }
    }
}
