package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The "no results" row of a search list; its layout holds all it shows. */
class SearchNoResultItemAdapter<T>(model: T) : ItemAdapter<T>(model, R.layout.common_search_no_result) {
    override fun BaseViewHolder.bind() = Unit
}
