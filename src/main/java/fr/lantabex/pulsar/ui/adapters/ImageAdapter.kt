/*
 * Binds an image row by showing the model's drawable resource in the layout's image view. The row
 * has no click handling.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemImageBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class ImageAdapter<T : ImageAdapterData>(model: T) : ItemAdapter<T>(model, R.layout.list_item_image) {
    override fun BaseViewHolder.bind() {
        ListItemImageBinding.bind(itemView).imageView.setImageResource(model.imageRes)
    }
}
