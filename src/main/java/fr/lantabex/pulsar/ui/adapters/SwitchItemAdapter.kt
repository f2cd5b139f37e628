/*
 * Binds a SwitchAdapterData model to a single-line switch row: the text is resolved with the
 * holder's context, and bindSwitch applies it with the checked and enabled state and a listener
 * forwarding toggles to onCheckedChanged.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.CompoundButton
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.SafeSwitch

class SwitchItemAdapter<T : SwitchAdapterData> protected constructor() :
    ItemAdapter<T>(null, 0) {

    /**
     * Invoked on each toggle; does nothing until assigned.
     */
    private var onCheckedChanged: (SafeSwitch, Boolean) -> Unit = { _, _ -> }

    override fun BaseViewHolder.bind() {
        val listItemSwitch = ListItemSwitchBinding.bind(itemView)
        // Set on every bind, this listener replaces the one left by a recycled view's earlier
        // model; the cast requires a SafeSwitch.
        listItemSwitch.bindSwitch(
            text = model.text.interpret(context),
            isChecked = model.isChecked,
            isEnabled = model.isEnabled,
            listener = { switch: CompoundButton, isChecked: Boolean ->
                onCheckedChanged(switch as SafeSwitch, isChecked)
            }
        )
    }
}
