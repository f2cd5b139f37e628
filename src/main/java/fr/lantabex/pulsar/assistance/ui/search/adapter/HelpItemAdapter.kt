/*
 * Binds a help search entry to the help_item layout so that a tap anywhere on the row calls the
 * callback given by the owner.
 */
package fr.lantabex.pulsar.assistance.ui.search.adapter

import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.HelpItemBinding
import fr.lantabex.pulsar.assistance.ui.search.SearchEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class HelpItemAdapter(
    model: SearchEntry.Help,
    private val onSpeakToAssistantClicked: () -> Unit
) : ItemAdapter<SearchEntry.Help>(model, R.layout.help_item) {

    override fun BaseViewHolder.bind() {
        // Each bind sets a new listener on the root, which replaces any listener set by an earlier
        // bind.
        HelpItemBinding.bind(itemView).root.setOnClickListener {
            onSpeakToAssistantClicked.invoke()
        }
    }
}
