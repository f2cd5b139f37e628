/*
 * Binds an on/off option through the shared bindSwitch helper, using the option's label, its
 * checked and enabled states, and a listener. Each toggle reports the option's id together with
 * the new checked value.
 */
package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionSwitch
import fr.lantabex.pulsar.ui.adapters.bindSwitch
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** An option of the card switched on or off. */
class CardMenuListItemSwitchAdapter(
    model: CardMenuEntry.ListItemSwitch,
    private val onCheckedChanged: (CardMenuItemActionSwitch, Boolean) -> Unit,
) : ItemAdapter<CardMenuEntry.ListItemSwitch>(model, R.layout.list_item_switch) {

    /**
     * The label is resolved with getString because bindSwitch takes text, not a resource id.
     */
    override fun BaseViewHolder.bind() {
        ListItemSwitchBinding.bind(itemView).bindSwitch(
            text = context.getString(model.id.label),
            isChecked = model.checked,
            isEnabled = model.enabled,
            listener = { _, isChecked -> onCheckedChanged(model.id, isChecked) },
        )
    }
}
