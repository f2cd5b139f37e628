/*
 * Shows a TextAdapterData model in the list_item_title_secondary layout through bindTextModel.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.TextView
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A secondary title row. */
class TitleItemAdapter<T : TextAdapterData>(model: T) : ItemAdapter<T>(model, R.layout.list_item_title_secondary) {
    /**
     * itemView must be a TextView, and any other root fails the cast.
     */
    override fun BaseViewHolder.bind() = bindTextModel(itemView as TextView, model)
}
