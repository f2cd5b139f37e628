/*
 * Binds one transfer menu card to a TransferMenuPlusEntryData. The icon and title come from
 * resource ids, the optional description goes through setTextOrGone, and a tap calls onClick with
 * no arguments.
 */
package fr.lantabex.pulsar.transfer.ui.main.adapters

import android.widget.ImageView
import android.widget.TextView
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.setTextOrGone

/** A transfer menu card: icon, title, optional description; a tap runs [onClick]. */
internal class TransferMenuPlusEntryAdapter(
    data: TransferMenuPlusEntryData,
    private val onClick: () -> Unit,
) : ItemAdapter<TransferMenuPlusEntryData>(data, R.layout.transfer_menu_plus_entry_item) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<ImageView>(R.id.transfer_menu_entry_icon).setImageResource(model.icon)
        itemView.findViewById<TextView>(R.id.transfer_menu_entry_title).setText(model.title)
        // The description is a nullable StringFactory, null for TransferWise. It is passed over as
        // it is, with no null check in this adapter.
        itemView.findViewById<TextView>(R.id.transfer_menu_entry_description).setTextOrGone(model.description)
        itemView.setOnClickListener { onClick() }
    }
}
