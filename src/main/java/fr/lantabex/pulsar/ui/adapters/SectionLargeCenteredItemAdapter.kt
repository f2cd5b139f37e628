/*
 * Shows a SectionAdapterData title as the heading of the list_item_section_title_large_centered
 * layout.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemSectionTitleLargeCenteredBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class SectionLargeCenteredItemAdapter<T : SectionAdapterData>(model: T) : ItemAdapter<T>(model, R.layout.list_item_section_title_large_centered) {
    override fun BaseViewHolder.bind() {
        // The binding is rebuilt from itemView on each bind, and only the title text changes.
        ListItemSectionTitleLargeCenteredBinding.bind(itemView).textView.text = model.title.interpret(context)
    }
}
