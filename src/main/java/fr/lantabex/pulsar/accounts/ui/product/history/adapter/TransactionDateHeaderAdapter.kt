/*
 * Shows one day's date heading in the history list, resolving the model's string factory against
 * the view's context at bind time.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import android.widget.TextView
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The date heading the transactions of one day. */
internal class TransactionDateHeaderAdapter<T : TransactionDateHeader>(model: T) :
    ItemAdapter<T>(model, R.layout.transaction_history_date_header) {

    /**
     * The layout's root must be a TextView, or this cast fails.
     */
    override fun BaseViewHolder.bind() {
        (itemView as TextView).text = model.date.interpret(context)
    }
}
