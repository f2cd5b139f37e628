/*
 * Binds a SwitchDetailAdapterData model to a detailed switch row: text and subtext are resolved
 * with the holder's context, and bindSwitchDetail applies them with the checked and enabled state,
 * forwarding switch changes to onCheckedChanged.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.CompoundButton
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchDetailBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.SafeSwitch

class SwitchDetailItemAdapter<T : SwitchDetailAdapterData> protected constructor() :
    ItemAdapter<T>(null, 0) {

    /**
     * Read only when the switch changes; by default it does nothing.
     */
    private var onCheckedChanged: (SafeSwitch, Boolean) -> Unit = { _, _ -> }

    override fun BaseViewHolder.bind() {
        val listItemSwitchDetailBinding = ListItemSwitchDetailBinding.bind(itemView)
        // The listener casts the changed view to SafeSwitch, so the layout's switch must be one;
        // it is set on every bind, replacing the previous model's.
        listItemSwitchDetailBinding.bindSwitchDetail(
            text = model.text.interpret(context),
            subtext = model.subtext.interpret(context),
            isChecked = model.isChecked,
            isEnabled = model.isEnabled,
            listener = { buttonView: CompoundButton, isChecked: Boolean ->
                onCheckedChanged(buttonView as SafeSwitch, isChecked)
            }
        )
    }
}
