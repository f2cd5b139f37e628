/*
 * Binds a title/value row: title and value are always set through setStringFactory, while the
 * explanation is resolved with the view's context and passed to setOptionalText as null when
 * absent.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.databinding.ListItemTitleWithValueBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setOptionalText
import fr.lantabex.pulsar.ui.utils.setStringFactory

class ListItemTitleWithValueAdapter<T : ListItemTitleWithValueAdapterData> protected constructor() : ItemAdapter<T>(null, 0) {
    override fun BaseViewHolder.bind() {
        val binding = ListItemTitleWithValueBinding.bind(itemView)
        binding.titleText.setStringFactory(model.title)
        binding.valueText.setStringFactory(model.value)
        binding.detailText.setOptionalText(model.explanation?.interpret(context))
    }
}
