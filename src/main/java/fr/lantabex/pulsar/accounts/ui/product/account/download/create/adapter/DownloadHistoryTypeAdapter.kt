/*
 * Binds a TypeItem row to an input field showing its label and hint. A tap hands the label to
 * onTypeSelection, and the caller decides what to offer.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.create.adapter

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.CreateDownloadTypeListItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

internal class DownloadHistoryTypeAdapter<T : TypeItem>(
    model: T,
    private val onTypeSelection: (String) -> Unit
) : ItemAdapter<T>(model, R.layout.create_download_type_list_item) {
    override fun BaseViewHolder.bind() {
        CreateDownloadTypeListItemBinding.bind(itemView).apply {
            inputLayout.setHint(model.hint)
            input.setText(model.label)
            input.setOnClickListener {
                // The callback receives only the label string, not the model.
                onTypeSelection(model.label)
            }
        }
    }
}
