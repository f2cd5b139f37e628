/*
 * Item decoration that adds a bottom margin under each RecyclerView item. The margin is read from
 * a dimension resource, and items whose view type is in the excluded list get no margin.
 */
package fr.lantabex.pulsar.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @param marginBottom dimension resource of the bottom margin of each item
 * @param excludedLayouts excluded layout to set no margin
 * */
class SimpleItemDecoration(private val marginBottom: Int,
                           private val excludedLayouts: List<Int> = emptyList()) : RecyclerView.ItemDecoration() {

    private fun getMarginBottom(itemViewType: Int?, view: View) =
            if (excludedLayouts.contains(itemViewType)) 0 else {
                view.resources.getDimensionPixelOffset(marginBottom)
            }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Inside this initializer, marginBottom still names the resource id property, not the new
        // local. With no exclusions, the view type lookup is skipped.
        val marginBottom = if (excludedLayouts.isEmpty()) {
            view.resources.getDimensionPixelOffset(marginBottom)
        } else {
            getMarginBottom(parent.adapter?.getItemViewType(position), view)
        }
        parent.adapter?.let { outRect.set(0, 0, 0, marginBottom) }
    }
}
