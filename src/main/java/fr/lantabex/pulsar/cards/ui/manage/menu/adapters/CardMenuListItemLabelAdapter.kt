/*
 * Binds a plain action row to its label text and disables it while its action is loading. A tap
 * reports the row's id.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import android.widget.TextView
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** An action row of the card menu, disabled while its action loads. */
class CardMenuListItemLabelAdapter(
    model: CardMenuEntry.ListItemLabel,
    private val onClicked: (CardMenuItemActionLabel) -> Unit,
) : ItemAdapter<CardMenuEntry.ListItemLabel>(model, R.layout.list_item_label) {

    /**
     * The root of list_item_label must be a TextView, or this cast throws.
     */
    override fun BaseViewHolder.bind() {
        with(itemView as TextView) {
            setText(model.id.label)
            // A disabled view does not dispatch clicks, so a loading row ignores taps even though
            // its listener is set.
            isEnabled = !model.isLoading
            setOnClickListener { onClicked(model.id) }
        }
    }
}
