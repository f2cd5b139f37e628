package fr.lantabex.pulsar.ui.adapters

import android.widget.TextView
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A mention: a short note under a list, aligned to the start. */
class MentionItemAdapter<T : TextAdapterData>(model: T) : ItemAdapter<T>(model, R.layout.list_item_mention) {
    override fun BaseViewHolder.bind() {
        bindTextModel(itemView as TextView, model)
    }
}
