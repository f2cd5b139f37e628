package fr.lantabex.pulsar.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Puts a space of 16dp above each item whose layout is one of [layouts]. */
fun RecyclerView.addItemSpacingDecoration(@LayoutRes vararg layouts: Int) {
    val spacing = (resources.displayMetrics.density * 16).toInt()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION && parent.adapter?.getItemViewType(position)?.let { it in layouts } == true) {
                outRect.top = spacing
            }
        }
    })
}

/** Puts the space [spacing] (a dimension resource) below every item. */
fun RecyclerView.setItemDecorator(@DimenRes spacing: Int) = addItemDecoration(SimpleItemDecoration(spacing))
