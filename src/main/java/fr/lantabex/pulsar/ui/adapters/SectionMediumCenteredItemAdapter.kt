/*
 * Shows a SectionAdapterData title in the list_item_section_body_medium_centered layout.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemSectionBodyMediumCenteredBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class SectionMediumCenteredItemAdapter<T : SectionAdapterData>(model: T) : ItemAdapter<T>(model, R.layout.list_item_section_body_medium_centered) {
    override fun BaseViewHolder.bind() {
        // This follows the same steps as SectionLargeCenteredItemAdapter, and only the layout and
        // binding class differ.
        ListItemSectionBodyMediumCenteredBinding.bind(itemView).textView.text = model.title.interpret(context)
    }
}
