package fr.lantabex.pulsar.cards.ui.manage.menu.adapters

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.ui.adapters.bindSwitch
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchBinding
import fr.lantabex.pulsar.cards.ui.manage.menu.models.CardMenuEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * The switch of online payments: disabled while it loads; when it could not be read it says so and
 * stays off until tried again.
 */
class CardMenuRemotePaymentAdapter(
    model: CardMenuEntry.RemotePayment,
    private val onCheckedChanged: (CardMenuEntry.RemotePayment, Boolean) -> Unit,
) : ItemAdapter<CardMenuEntry.RemotePayment>(model, R.layout.list_item_switch) {

    override fun BaseViewHolder.bind() {
        ListItemSwitchBinding.bind(itemView).bindSwitch(
            text = context.getString(if (model.shouldBeErrored) R.string.card_menu_remote_payment_error else R.string.card_menu_remote_payment),
            isChecked = model.checked && !model.shouldBeErrored,
            isEnabled = !model.isLoading,
            listener = { _, isChecked -> onCheckedChanged(model, isChecked) },
        )
    }
}
