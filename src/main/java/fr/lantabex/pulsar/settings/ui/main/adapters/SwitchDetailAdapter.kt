/*
 * Binds a SwitchDetailEntry to a switch row, showing its title, subtitle, enabled state and
 * checked state, and reports each toggle back.
 */
package fr.lantabex.pulsar.settings.ui.main.adapters

import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.adapters.bindSwitchDetail
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchDetailBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class SwitchDetailAdapter(
    model: SwitchDetailEntry,
    private val callback: (SwitchDetailEntry) -> Unit,
) : ItemAdapter<SwitchDetailEntry>(model, R.layout.list_item_switch_detail) {

    override fun BaseViewHolder.bind() {
        with(ListItemSwitchDetailBinding.bind(itemView)) {
            // The listener writes the new checked value into model before it calls callback, so
            // the callback sees the toggled state and a later rebind of this row shows it too.
            bindSwitchDetail(
                text = model.title.interpret(this@bind.context),
                subtext = model.subtitle.interpret(this@bind.context),
                isEnabled = model.available,
                isChecked = model.checked,
                listener = { _, isChecked ->
                    model.checked = isChecked
                    callback(model)
                }
            )
        }
    }
}
