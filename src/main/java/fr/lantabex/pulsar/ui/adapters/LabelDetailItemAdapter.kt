/*
 * Binds a LabelDetailAdapterData model into the list_item_label_detail row: the title and detail
 * text, a start icon on the title, and the row's enabled and click state.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemLabelDetailBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A title over its detail; clickable only with [onClick] and while the model is enabled. */
class LabelDetailItemAdapter<T : LabelDetailAdapterData>(model: T, private val onClick: ((T) -> Unit)?) :
    ItemAdapter<T>(model, R.layout.list_item_label_detail) {
    override fun BaseViewHolder.bind() {
        val binding = ListItemLabelDetailBinding.bind(itemView)
        val row = binding.bindLabelDetail(model.getTitle().interpret(context), model.getDetail().interpret(context))
        // The icon goes at the start of the title, and 0 clears an icon left by an earlier bind.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(model.iconRes ?: 0, 0, 0, 0)
        row.isEnabled = model.isEnabled()
        // setOnClickListener(null) still makes a view clickable, so isClickable is reset after it.
        if (onClick != null && model.isEnabled()) row.setOnClickListener { onClick.invoke(model) } else row.run { setOnClickListener(null); isClickable = false }
    }
}
