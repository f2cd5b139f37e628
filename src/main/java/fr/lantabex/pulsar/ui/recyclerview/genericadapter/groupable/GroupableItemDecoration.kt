/*
 * Decoration that draws group borders over the list after items are painted. For each attached
 * child with a valid adapter position, it asks the GroupableRecyclerViewAdapter for the item's
 * Grouping and draws the matching piece with one shared GroupBorderDrawer. Other adapters get
 * nothing drawn.
 */
package fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DimenRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.ui.R

/** Draws borders around groups that are defined on the adapter (see [Groupable]). */
open class GroupableItemDecoration<T : Groupable>(context: Context, @DimenRes topBottomHorizontalMarginDimen: Int) : RecyclerView.ItemDecoration() {
    private val borderDrawer = GroupBorderDrawer(context, topBottomHorizontalMarginDimen)

    /**
     * Groupable items and other items use different dimension resources; subclasses use this for
     * horizontal offsets.
     */
    @DimenRes
    fun getHorizontalMarginDimen(isGroupable: Boolean) = if (isGroupable) R.dimen.e else R.dimen.g

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter
        if (adapter !is GroupableRecyclerViewAdapter<*>) return
        for (position in parent.children) {
            val adapterPosition = parent.getChildAdapterPosition(position)
            // Views being removed or not yet bound have no adapter position and are skipped.
            if (adapterPosition == RecyclerView.NO_POSITION) continue
            when (adapter.getGrouping(adapterPosition)) {
                Grouping.TOP -> borderDrawer.drawTopBorder(position, canvas)
                Grouping.MIDDLE -> borderDrawer.drawMiddleBorder(position, canvas)
                Grouping.BOTTOM -> borderDrawer.drawBottomBorder(position, canvas)
                Grouping.COLLAPSED -> borderDrawer.drawCollapsedBorder(position, canvas)
                else -> Unit
            }
        }
    }
}
