/*
 * Shows a digital card section as a single text row and reports which section was tapped. The
 * three companion card types share one label, so a caller that needs to tell them apart has to go
 * by the type passed to onClicked.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import android.widget.TextView
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuDigitalSectionType
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A section of the card's digital cards; a tap opens it. */
class CardMenuDigitalSectionAdapter(
    model: CardMenuEntry.DigitalSection,
    private val onClicked: (CardMenuDigitalSectionType) -> Unit,
) : ItemAdapter<CardMenuEntry.DigitalSection>(model, R.layout.list_item_label) {

    /**
     * The root of list_item_label must be a TextView; otherwise this cast throws when the row is
     * bound.
     */
    override fun BaseViewHolder.bind() {
        with(itemView as TextView) {
            setText(
                when (model.type) {
                    CardMenuDigitalSectionType.DigitalCardInfo -> R.string.card_menu_digital_card
                    CardMenuDigitalSectionType.ExtendedCardInfo -> R.string.card_menu_extended_card
                    CardMenuDigitalSectionType.CompanionCardInfo,
                    CardMenuDigitalSectionType.CompanionCardActivationInfo,
                    CardMenuDigitalSectionType.CompanionCardActiveInfo -> R.string.card_menu_companion_card
                }
            )
            // Passes model.type, not a label, so the companion variants stay distinct for the
            // caller.
            setOnClickListener { onClicked(model.type) }
        }
    }
}
