/*
 * Shows spending per category as clickable lines built by hand in a LinearLayout. Each category
 * gets one line, and the selected category is followed by one line per payee. Clicks report the
 * category's string id, or the payee, to the callbacks. addLine builds each line and adds it to
 * the list.
 */
package fr.lantabex.pulsar.coach.ui.common.adapter

import android.widget.LinearLayout
import android.widget.TextView
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.ui.tracking.adapter.PayeeSpending
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/** The spending per category; the selected category lists its payees below it. */
class CommonGenericPeriodDetailsAdapter(
    model: TrackingRow.PeriodDetails,
    private val onCategorySelected: (Int) -> Unit,
    private val onSubcategorySelected: (PayeeSpending) -> Unit,
) : ItemAdapter<TrackingRow.PeriodDetails>(model, R.layout.coach_tracking_period_details_item) {

    override fun BaseViewHolder.bind() {
        val list = itemView.findViewById<LinearLayout>(R.id.coach_tracking_categories)
        // The view is recycled, so lines from an earlier bind are removed first; otherwise they
        // would pile up.
        list.removeAllViews()
        // Each category line shows the category's label, its formatted total and its whole-number
        // share, in that order.
        model.categories.forEach { category ->
            list.addLine(context.getString(R.string.coach_tracking_category, context.getString(category.category), category.total.formatted(), category.share)) {
                onCategorySelected(category.category)
            }
            // Only the category equal to selectedCategory opens; when it is null, none does.
            if (category.category == model.selectedCategory) {
                category.subcategories.forEach { payee ->
                    list.addLine(context.getString(R.string.coach_tracking_subcategory, payee.name, payee.total.formatted())) {
                        onSubcategorySelected(payee)
                    }
                }
            }
        }
    }
}

/** Adds a clickable line of [text] to the list. */
internal fun LinearLayout.addLine(text: String, onClick: () -> Unit): TextView =
    TextView(context).also {
        it.text = text
        // Each line is at least as tall as the coach_tracking_line_height dimension.
        it.minHeight = resources.getDimensionPixelSize(R.dimen.coach_tracking_line_height)
        it.setOnClickListener { onClick() }
        addView(it)
    }
