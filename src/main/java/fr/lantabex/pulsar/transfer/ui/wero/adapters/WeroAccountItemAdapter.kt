/*
 * Binds one Wero account row for any WeroAccountData, so one layout serves every row type that
 * implements that interface. Name, number and owner are plain strings, while the balance is
 * resolved from the model at each bind.
 */
package fr.lantabex.pulsar.transfer.ui.wero.adapters

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** An account row: name, number, owner, balance; a tap gives [onClick] the account number. */
class WeroAccountItemAdapter<T : WeroAccountData>(
    model: T,
    private val onClick: (String) -> Unit,
) : ItemAdapter<T>(model, R.layout.transfer_wero_account_item) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.wero_account_name).text = model.accountName
        itemView.findViewById<TextView>(R.id.wero_account_number).text = model.accountNumber
        itemView.findViewById<TextView>(R.id.wero_account_owner).text = model.accountOwnerLabel
        itemView.findViewById<TextView>(R.id.wero_account_balance).apply {
            // The balance text is a string factory. It is turned into text with the view's context
            // on every bind.
            text = model.balance.text.interpret(context)
        }
        // The account number is read from the model when the tap happens, so it is always the
        // number of the account this holder is bound to.
        itemView.setOnClickListener { onClick(model.accountNumber) }
    }
}
