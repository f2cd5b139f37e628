package fr.lantabex.pulsar.ui.widget.summaryblock.adapter

import androidx.core.view.isVisible
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.ListItemSummaryBlockBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import fr.lantabex.pulsar.ui.utils.setText

class SummaryBlockAdapter<T : SummaryBlockData>(
    model: T
) : ItemAdapter<T>(model, R.layout.list_item_summary_block) {

    override fun BaseViewHolder.bindViewHolder() {

        with(ListItemSummaryBlockBinding.bind(itemView)) {
            title.setText(
                model.title
            )

            value.setText(
                model.value
            )

            // The pen button is shown only when a click handler exists. Both branches set
            // visibility so a recycled row never keeps another row's button.
            if (model.onClick != null) {
                penButton.isVisible = true
                penButton.setOnClickListener { model.onClick?.invoke() }
            } else {
                penButton.isVisible = false
            }

            // Set on every bind so a recycled row drops a previous highlighted background.
            root.setBackgroundColor(context.getColorFromAttr(
                if (model.isHighlighted) R.attr.summaryBlockHighlightedBackgroundColor else R.attr.summaryBlockBackgroundColor
            ))
        }
    }
}
