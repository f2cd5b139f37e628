/*
 * Binds a check box row and keeps the model's isChecked in step with the box, so a recycled row
 * shows its own model's state.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.CompoundButton
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemCheckBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A check box row; a tap updates the model and tells [onCheckedChanged]. */
class CheckItemAdapter<T : CheckAdapterData>(
    model: T,
    private val onCheckedChanged: (CompoundButton, Boolean) -> Unit
) : ItemAdapter<T>(model, R.layout.list_item_check) {

    override fun BaseViewHolder.bind() {
        with(ListItemCheckBinding.bind(itemView).checkBox) {
            // The listener is removed first so that setting isChecked from the model does not fire
            // the previous bind's listener and report a change the user never made.
            setOnCheckedChangeListener(null)
            text = model.text.interpret(context)
            isChecked = model.isChecked
            setOnCheckedChangeListener { button, isChecked ->
                model.isChecked = isChecked
                onCheckedChanged(button, isChecked)
            }
        }
    }
}
