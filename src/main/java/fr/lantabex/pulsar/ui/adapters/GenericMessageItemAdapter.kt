package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.GenericMessageBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setCompoundDrawablesRes
import fr.lantabex.pulsar.ui.utils.setOptionalTextFactory
import fr.lantabex.pulsar.ui.utils.setTextFactory

class GenericMessageItemAdapter<T : GenericMessage>(model: GenericMessage) : ItemAdapter<T>(model, R.layout.f) {
    override fun BaseViewHolder.bind() {
        val binding = GenericMessageBinding.bind(itemView)
        binding.title.apply {
            setTextFactory(model.title)
            // The image is drawn above the title as a top compound drawable, not as a separate
            // view.
            setCompoundDrawablesRes(top = model.imageRes)
        }
        binding.description.apply {
            // model.description may be null, so the optional setter is used rather than
            // setTextFactory.
            setOptionalTextFactory(model.description)
        }
    }
}
