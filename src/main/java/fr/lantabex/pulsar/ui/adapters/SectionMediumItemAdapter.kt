/*
 * Binds a section title into the medium body layout, resolving it with interpret and passing the
 * result through toHtmlSpanned before display, unlike SectionItemAdapter, which sets the resolved
 * text unchanged.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toHtmlSpanned
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemSectionBodyMediumBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class SectionMediumItemAdapter<T : SectionAdapterData>(model: T) :
        ItemAdapter<T>(model, R.layout.v) {
    override fun BaseViewHolder.bind() {
        val binding = ListItemSectionBodyMediumBinding.bind(itemView)
        binding.apply {
            textView.text = model.title.interpret(context).toHtmlSpanned()
        }
    }
}
