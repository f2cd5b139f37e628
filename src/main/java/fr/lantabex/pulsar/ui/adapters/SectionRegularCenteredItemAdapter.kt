/*
 * Binds a section title into the centered regular body layout. The title is read with
 * asCharSequence, not interpret, and wrapped by SpannedString.valueOf, which returns an existing
 * SpannedString as is and otherwise copies the text and its spans.
 */
package fr.lantabex.pulsar.ui.adapters

import android.text.SpannedString
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.asCharSequence
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemSectionBodyRegularCenteredBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class SectionRegularCenteredItemAdapter<T : SectionAdapterData>(model: T) :
        ItemAdapter<T>(model, R.layout.x) {
    override fun BaseViewHolder.bind() {
        val binding = ListItemSectionBodyRegularCenteredBinding.bind(itemView)
        binding.apply {
            textView.text = SpannedString.valueOf(model.title.asCharSequence(context))
        }
    }
}
