package fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountselection.adapter

import android.widget.TextView
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** An account row: name and balance, then number and owner. */
internal class WeroAccountItemAdapter(model: WeroAccountSelectionRow.Account) :
    ItemAdapter<WeroAccountSelectionRow.Account>(model, R.layout.transfer_wero_account_item) {
    override fun BaseViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.wero_account_name).text = model.accountName
        itemView.findViewById<TextView>(R.id.wero_account_balance).text = model.balance.formatted()
        itemView.findViewById<TextView>(R.id.wero_account_detail).text =
            listOf(model.accountNumber, model.accountOwnerLabel).filter { it.isNotEmpty() }.joinToString(" · ")
    }
}
