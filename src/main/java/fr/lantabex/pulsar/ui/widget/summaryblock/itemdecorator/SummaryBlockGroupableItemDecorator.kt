/*
 * Returns dimension resource ids, not pixels, for margins around summary blocks: outer margins at
 * the list's ends and inner margins everywhere else.
 */
package fr.lantabex.pulsar.ui.widget.summaryblock.itemdecorator

import android.content.Context
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.GenericGroupableItemDecoration
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.GroupableRecyclerViewAdapter
import fr.lantabex.pulsar.ui.widget.summaryblock.adapter.SummaryBlockData

class SummaryBlockGroupableItemDecorator(context: Context) : GenericGroupableItemDecoration<SummaryBlockData>(
    context,
    topBottomHorizontalMarginDimen = R.dimen.summary_block_inner_margin
) {

    override fun getGroupTopMargin(position: Int, viewType: Int): Int {
        return if (position == 0) R.dimen.summary_block_outer_margin else R.dimen.summary_block_inner_margin
    }

    override fun getGroupBottomMargin(position: Int, viewType: Int, adapter: GroupableRecyclerViewAdapter<*>): Int {
        // With 3 items, only position 2 gets the outer bottom margin. With 1 item, position 0 gets
        // outer margins at both top and bottom.
        return if (position == adapter.itemCount - 1) R.dimen.summary_block_outer_margin else R.dimen.summary_block_inner_margin
    }
}
