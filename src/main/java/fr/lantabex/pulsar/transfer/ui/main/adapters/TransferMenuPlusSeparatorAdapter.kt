/*
 * Binds a section heading between menu entries. The layout's root view must be a TextView, because
 * itemView is cast to one, and any other root type would throw ClassCastException.
 */
package fr.lantabex.pulsar.transfer.ui.main.adapters

import android.widget.TextView
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A section title between transfer menu entries. */
internal class TransferMenuPlusSeparatorAdapter(data: TransferTitleSeparatorData) :
    ItemAdapter<TransferTitleSeparatorData>(data, R.layout.transfer_menu_separator_item) {

    override fun BaseViewHolder.bind() {
        (itemView as TextView).setText(model.title)
    }
}
