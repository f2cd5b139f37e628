package fr.lantabex.pulsar.assistance.ui.discussion.adapter

import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 *  Adapter for displaying error items in the discussion.
 *
 *  @param model The error entry model.
 *
 */
internal class ErrorItemAdapter(model: DiscussionEntry.Error) :
    ItemAdapter<DiscussionEntry.Error>(model, R.layout.d) {

    /**
     * Bind data from the model to the view holder.
     */
    override fun BaseViewHolder.bind() {}

}
