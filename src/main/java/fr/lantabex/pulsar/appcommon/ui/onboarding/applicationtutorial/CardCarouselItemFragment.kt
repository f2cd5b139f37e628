/*
 * Keeps the latest card in a field and draws it onto the item layout through a freshly bound view
 * binding. The drawing happens from whichever of bindCard or onViewCreated runs second.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageCarouselItemBinding
import fr.lantabex.pulsar.cards.databinding.CardStatusItemBinding
import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.setStringFactory

/**
 * A card of the tutorial's card carousel: its visual, holder, number, validity and status. The card
 * may be given before the view exists: it is shown once both are there.
 */
class CardCarouselItemFragment : Fragment(R.layout.card_manage_carousel_item) {

    /**
     * Held only in memory: a fragment recreated by the system starts without a card until bindCard
     * is called again.
     */
    private var card: CardUiModel? = null

    fun bindCard(card: CardUiModel) {
        this.card = card
        // If the view is not created yet, this does nothing, and onViewCreated draws the stored
        // card later.
        view?.let { show(CardManageCarouselItemBinding.bind(it), card) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        card?.let { show(CardManageCarouselItemBinding.bind(view), it) }
    }

    private fun show(binding: CardManageCarouselItemBinding, card: CardUiModel) = with(binding) {
        cardImage.setImageResource(R.drawable.card_visual_placeholder)
        cardImage.contentDescription = card.productLabel.interpret(root.context)
        cardImage.alpha = card.cardStatus.alphaCard
        cardItemHolder.text = card.holder.holderName
        cardItemHolder.isVisible = card.holder.holderName.isNotEmpty()
        cardItemPan.text = card.pan
        cardItemPan.isVisible = card.pan.isNotEmpty()
        cardItemExpirationDate.text = card.formattedExpirationDate.interpret(root.context)
        // Visibility follows the interpreted text rather than the model, so a date that formats to
        // an empty string hides the view.
        cardItemExpirationDate.isVisible = cardItemExpirationDate.text.isNotEmpty()
        val container = statusContainer as ViewGroup
        // Cleared on every call so that drawing the card again replaces the status tag instead of
        // adding a second one. A card with no status leaves the container empty.
        container.removeAllViews()
        card.status?.let { status ->
            val statusView = LayoutInflater.from(root.context).inflate(R.layout.card_status_item, container, false)
            CardStatusItemBinding.bind(statusView).apply {
                statusTag.setStringFactory(status.label)
                statusTag.setStyle(status.tagStyle)
            }
            container.addView(statusView)
        }
    }
}
