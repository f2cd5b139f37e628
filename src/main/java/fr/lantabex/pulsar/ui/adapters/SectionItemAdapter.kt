/*
 * Binds a section header: the model's title is resolved with interpret using the view's context
 * and set as is on the layout's text view, with no HTML parsing as in SectionMediumItemAdapter.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemSectionBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class SectionItemAdapter<T : SectionAdapterData>(model: T) : ItemAdapter<T>(model, R.layout.t) {
    override fun BaseViewHolder.bind() {
        val binding = ListItemSectionBinding.bind(itemView)
        binding.apply {
            textView.text = model.title.interpret(context)
        }
    }
}
