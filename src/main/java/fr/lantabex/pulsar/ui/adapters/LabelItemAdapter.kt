/*
 * Binds a LabelAdapterData model into a list_item_label row whose root is a TextView, setting its
 * text, end icon, enabled state and click handler.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A tappable label with its optional end icon. */
class LabelItemAdapter<T : LabelAdapterData>(model: T, private val onClick: () -> Unit) :
    ItemAdapter<T>(model, R.layout.list_item_label) {
    override fun BaseViewHolder.bind() {
        with(itemView as TextView) {
            text = model.title.interpret(context)
            // A null iconData gives 0, which removes any end icon a recycled row still had.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, model.iconData?.icon ?: 0, 0)
            isEnabled = model.isEnabled
            setOnClickListener { onClick() }
        }
    }
}
