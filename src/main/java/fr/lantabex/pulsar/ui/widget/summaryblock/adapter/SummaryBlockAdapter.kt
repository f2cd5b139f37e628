/*
 * Binds a SummaryBlockData item into the list_item_summary_block layout. The title and value come
 * from the model's string factories, and the icon shows only when there is a click handler. The
 * background comes from a theme attribute chosen by isHighlighted.
 */
package fr.lantabex.pulsar.ui.widget.summaryblock.adapter

import androidx.core.view.isVisible
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemSummaryBlockBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import fr.lantabex.pulsar.ui.utils.setStringFactory

class SummaryBlockAdapter<T : SummaryBlockData>(
    model: T
) : ItemAdapter<T>(model, R.layout.list_item_summary_block) {

    override fun BaseViewHolder.bind() {

        with(ListItemSummaryBlockBinding.bind(itemView)) {
            titleText.setStringFactory(
                model.title
            )

            valueText.setStringFactory(
                model.value
            )

            // Both branches set visibility, so a recycled row that showed the icon is hidden again
            // when this model has no handler.
            if (model.onClick != null) {
                icon.isVisible = true
                icon.setOnClickListener { model.onClick?.invoke() }
            } else {
                icon.isVisible = false
            }

            root.setBackgroundColor(context.getColorFromAttr(
                if (model.isHighlighted) R.attr.summaryBlockHighlightedBackgroundColor else R.attr.summaryBlockBackgroundColor
            ))
        }
    }
}
