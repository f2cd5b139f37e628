/*
 * Binds one transfer menu row to a TransferMenuEntryData. The title resource is always set, the
 * description only when it is present, and a tap calls onClick with no arguments.
 */
package fr.lantabex.pulsar.transfer.ui.main.adapters

import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A transfer menu row: title and optional description; a tap runs [onClick]. */
internal class TransferMainMenuEntryAdapter(
    data: TransferMenuEntryData,
    private val onClick: () -> Unit,
) : ItemAdapter<TransferMenuEntryData>(data, R.layout.transfer_main_menu_entry_item) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.transfer_menu_entry_title).setText(model.title)
        itemView.findViewById<TextView>(R.id.transfer_menu_entry_description).apply {
            // The visibility is set on every bind, even when there is a description. Rows are
            // recycled, so a row could otherwise keep a description shown from an earlier entry.
            // When description is null, setText is skipped, and the old text stays but is hidden.
            isVisible = model.description != null
            model.description?.let(::setText)
        }
        itemView.setOnClickListener { onClick() }
    }
}
