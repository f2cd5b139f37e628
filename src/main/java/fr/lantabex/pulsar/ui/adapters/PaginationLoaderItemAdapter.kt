package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * The loading row at the end of a paginated list; it shows a progress bar and binds nothing.
 */
class PaginationLoaderItemAdapter<T>(model: T) : ItemAdapter<T>(model, R.layout.pagination_loader_list_item) {
    override fun BaseViewHolder.bind() = Unit
}
