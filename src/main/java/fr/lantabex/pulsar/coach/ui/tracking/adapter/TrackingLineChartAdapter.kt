/*
 * Binds a LineChart row: the chart view gets the days, lines and label formatter, and then the
 * legend and payee lists are built again from the model. The adapter keeps no selection state.
 * Clicks only go out through the constructor callbacks, so showing a line or opening a payee needs
 * a new model and a new bind.
 */
package fr.lantabex.pulsar.coach.ui.tracking.adapter

import android.widget.LinearLayout
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.ui.common.adapter.addLine
import fr.lantabex.pulsar.sdk.utils.date.DateFormatter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * The chart of the categories' spending, its legend (a category shown or hidden by a click) and
 * the payees, the selected one with its payments.
 */
class TrackingLineChartAdapter(
    model: TrackingRow.LineChart,
    private val onLegendSelected: (Int) -> Unit,
    private val formatYLabel: (Float) -> String,
    private val onPayeeSelected: (String) -> Unit,
    private val onPaymentSelected: (Payment) -> Unit,
) : ItemAdapter<TrackingRow.LineChart>(model, R.layout.coach_tracking_line_chart_item) {

    override fun BaseViewHolder.bind() {
        itemView.findViewById<TrackingLineChartView>(R.id.coach_tracking_chart).show(model.days, model.lines, formatYLabel)

        val legend = itemView.findViewById<LinearLayout>(R.id.coach_tracking_legend)
        // Old entries are removed first so that a rebind does not add a second legend under the
        // first; the payees are cleared below for the same reason.
        legend.removeAllViews()
        model.lines.forEachIndexed { index, line ->
            legend.addLine(context.getString(line.category)) { onLegendSelected(line.category) }.run {
                // The colour follows the line's position in model.lines, the same index the chart
                // uses before it drops hidden lines, so a category keeps its colour when others
                // are hidden.
                setTextColor(TrackingLineChartView.colorOf(index))
                alpha = if (line.isVisible) 1f else HIDDEN_ALPHA
            }
        }

        val payees = itemView.findViewById<LinearLayout>(R.id.coach_tracking_payees)
        payees.removeAllViews()
        model.payees.forEach { payee ->
            payees.addLine(context.getString(R.string.coach_tracking_subcategory, payee.name, payee.total.formatted())) { onPayeeSelected(payee.name) }
            // Payment lines follow a payee only when its name equals selectedPayee; with a null
            // selectedPayee no payee is opened.
            if (payee.name == model.selectedPayee) {
                payee.payments.forEach { payment ->
                    payees.addLine(context.getString(R.string.coach_tracking_payment, payment.date.format(DateFormatter.shortDateFormatter), payment.amount.formatted())) {
                        onPaymentSelected(payment)
                    }
                }
            }
        }
    }

    private companion object {
        const val HIDDEN_ALPHA = 0.4f
    }
}
