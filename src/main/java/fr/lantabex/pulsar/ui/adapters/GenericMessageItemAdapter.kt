/*
 * Binds a GenericMessage into the generic message layout: the title goes into the primary text
 * view with the image as its top compound drawable, and the description, resolved with the view's
 * context, goes into the secondary text view.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.GenericMessageBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setCompoundDrawablesRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.utils.setOptionalText
import fr.lantabex.pulsar.ui.utils.setStringFactory

class GenericMessageItemAdapter<T : GenericMessage>(model: T) : ItemAdapter<T>(model, R.layout.f) {
    override fun BaseViewHolder.bind() {
        val binding = GenericMessageBinding.bind(itemView)
        binding.primaryText.apply {
            setStringFactory(model.title)
            setCompoundDrawablesRes(top = model.imageRes)
        }
        binding.secondaryText.apply {
            // A null description passes null to setOptionalText.
            setOptionalText(model.description?.interpret(context))
        }
    }
}
