/*
 * Binds a ButtonAdapterData model onto a row whose root is a MaterialButton, setting the text, the
 * icon resource and a click callback with no arguments.
 */
package fr.lantabex.pulsar.ui.adapters

import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A secondary outlined button row; a tap runs [onClick]. */
class SecondaryOutlinedButtonAdapter<T : ButtonAdapterData>(
    data: T,
    private val onClick: () -> Unit,
) : ItemAdapter<T>(data, R.layout.list_item_secondary_outlined_button) {

    override fun BaseViewHolder.bind() {
        (itemView as MaterialButton).apply {
            text = model.text.interpret(context)
            setIconResource(model.icon)
            setOnClickListener { onClick() }
        }
    }
}
