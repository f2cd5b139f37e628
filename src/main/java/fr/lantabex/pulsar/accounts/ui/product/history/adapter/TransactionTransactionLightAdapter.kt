/*
 * Fills a transaction row's icon, label, optional description and formatted amount from its UI
 * model, and passes a tap to the caller only when the model allows details.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.model.TransactionLightUIModel
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** A transaction: icon, label, description and amount; a tap hands it to [onRowClick] when its details are enabled. */
internal class TransactionTransactionLightAdapter<T : TransactionLightAdapterModel>(
    model: T,
    private val onRowClick: (TransactionLightUIModel) -> Unit,
) : ItemAdapter<T>(model, R.layout.transaction_history_transaction_item) {

    override fun BaseViewHolder.bind() {
        val transaction = model.transaction
        itemView.findViewById<ImageView>(R.id.transactionIcon).setImageResource(transaction.iconRes)
        itemView.findViewById<TextView>(R.id.transactionLabel).text = transaction.label
        itemView.findViewById<TextView>(R.id.transactionDescription).apply {
            text = transaction.description
            // A null or empty description hides the view, so the row shows the label alone.
            isVisible = !transaction.description.isNullOrEmpty()
        }
        // A null amount leaves the amount text empty.
        itemView.findViewById<TextView>(R.id.transactionAmount).text = transaction.amount?.formatted()
        // Both branches are needed because views are recycled. Without clearing the listener and
        // clickability, a row without details could keep the tap of a row bound to that view
        // earlier.
        if (model.isDetailEnabled) {
            itemView.setOnClickListener { onRowClick(transaction) }
        } else {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }
}
