/*
 * Shows a Header's title as plain text in a settings list row, resolving its string factory
 * against the row's context.
 */
package fr.lantabex.pulsar.settings.ui.main.adapters

import android.widget.TextView
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class HeaderAdapter(
    model: Header,
) : ItemAdapter<Header>(model, R.layout.item_settings) {

    override fun BaseViewHolder.bind() {
        // The root view of the item_settings layout must be a TextView, or this cast throws.
        with(itemView as TextView) {
            text = model.title.interpret(this@bind.context)
        }
    }
}
