/*
 * Shows a TrackingRow.Balance row: the period's expenses and income, each formatted by Amount and
 * placed in its own string resource.
 */
package fr.lantabex.pulsar.coach.ui.common.adapter

import android.widget.TextView
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The period's spending and income. */
class CommonGenericBalanceAdapter(model: TrackingRow.Balance) :
    ItemAdapter<TrackingRow.Balance>(model, R.layout.coach_tracking_balance_item) {

    /**
     * Expenses arrive as a positive total, since TrackingViewModel sums the absolute amounts of
     * the outgoing transactions.
     */
    override fun BaseViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.coach_tracking_expenses).text =
            context.getString(R.string.coach_tracking_expenses, model.expenses.formatted())
        itemView.findViewById<TextView>(R.id.coach_tracking_income).text =
            context.getString(R.string.coach_tracking_income, model.income.formatted())
    }
}
