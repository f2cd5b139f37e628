/*
 * List item adapter for a layout whose root view is a TextView; binding casts the item view and
 * hands it with the model to bindTextModel.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.TextView
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class CenteredMentionItemAdapter<T : TextAdapterData>(model: T) : ItemAdapter<T>(model, R.layout.q) {
    override fun BaseViewHolder.bind() {
        // Throws ClassCastException if the layout root is not a TextView.
        val view = itemView as TextView
        bindTextModel(view, model)
    }
}
