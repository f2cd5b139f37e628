/*
 * Binds a groupable row: the label comes from the model's name, and a toggle icon is shown
 * whenever the model's grouping is not NONE. The icon's drawable depends on whether the grouping
 * is TOP. Each click on the root view runs onToggleClick.
 */
package fr.lantabex.pulsar.ui.adapters

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.databinding.LabelToggleGroupableItemBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Grouping

class LabelToggleGroupableItemAdapter<T : LabelToggleGroupableData> protected constructor() : ItemAdapter<T>(null, 0) {

    /**
     * Invoked on each click of the row; does nothing until assigned.
     */
    private var onToggleClick: () -> Unit = {}

    override fun BaseViewHolder.bind() {
        val binding = LabelToggleGroupableItemBinding.bind(itemView)
        binding.labelText.text = model.name.interpret(context)
        // NONE hides the icon, and every other grouping shows it.
        binding.iconView.isVisible = model.getGrouping() != Grouping.NONE
        binding.iconView.setImageResource(toggleImageRes)
        // The lambda reads onToggleClick at click time, so a later assignment takes effect without
        // rebinding.
        binding.root.setOnClickListener { onToggleClick() }
    }

    val toggleImageRes: Int
        /**
         * Only TOP gets the first drawable; every other grouping, NONE included, gets the second.
         */
        @DrawableRes get() = when (model.getGrouping()) {
            Grouping.TOP -> R.drawable.y
            else -> R.drawable.w
        }
}
