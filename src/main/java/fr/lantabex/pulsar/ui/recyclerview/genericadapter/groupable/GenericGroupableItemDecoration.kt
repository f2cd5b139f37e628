/*
 * Abstract decoration that sets each item's offsets from dimension resources. Subclasses choose
 * the top and bottom margin resources per position and view type, and the inherited horizontal
 * margin depends on whether the item is groupable. It only acts on a GroupableRecyclerViewAdapter,
 * and border drawing comes from the parent's onDrawOver.
 */
package fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.utils.dimensionPixelOffset

abstract class GenericGroupableItemDecoration<T : Groupable>(
        context: Context,
        @DimenRes topBottomHorizontalMarginDimen: Int = R.dimen.e
) : GroupableItemDecoration<T>(context, topBottomHorizontalMarginDimen) {

    @DimenRes
    abstract fun getGroupTopMargin(position: Int, viewType: Int): Int

    @DimenRes
    abstract fun getGroupBottomMargin(position: Int, viewType: Int, adapter: GroupableRecyclerViewAdapter<*>): Int

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // Other adapters leave the offsets untouched.
        if (adapter !is GroupableRecyclerViewAdapter<*>) return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val viewType = adapter.getItemViewType(position)
        val context = view.context
        val horizontalMargin = context.dimensionPixelOffset(getHorizontalMarginDimen(adapter.isGroupable(position)))
        val marginTop = context.dimensionPixelOffset(getGroupTopMargin(position, viewType))
        val marginBottom = context.dimensionPixelOffset(getGroupBottomMargin(position, viewType, adapter))

        // Rect set operator taking left, top, right and bottom, so both sides get the same
        // horizontal margin.
        outRect[horizontalMargin, marginTop, horizontalMargin] = marginBottom
    }
}
