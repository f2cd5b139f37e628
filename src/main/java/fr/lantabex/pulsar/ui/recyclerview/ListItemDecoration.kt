/*
 * Draws the given divider view under rows, and addListItemDecoration inflates it without attaching
 * it to the list. getItemOffsets reserves the divider's measured height below every adapter
 * position except the last. onDraw measures it once per pass and then lays out and draws the same
 * view below each attached child except the last child on screen.
 */
package fr.lantabex.pulsar.ui.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the [divider] layout between consecutive rows (none after the last).
 */
class ListItemDecoration(private val divider: View) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        outRect.set(0, 0, 0, measure(parent))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val height = measure(parent)
        // For example, with three children attached, dividers are drawn below the children at
        // index 0 and 1.
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            canvas.save()
            // Translating lets the divider be laid out at 0,0, and restore undoes the shift before
            // the next child.
            canvas.translate(child.left.toFloat(), child.bottom.toFloat())
            divider.layout(0, 0, child.width, height)
            divider.draw(canvas)
            canvas.restore()
        }
    }

    private fun measure(parent: RecyclerView): Int {
        divider.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return divider.measuredHeight
    }
}

/** Separates the rows with the [divider] layout. */
fun RecyclerView.addListItemDecoration(@LayoutRes divider: Int) {
    addItemDecoration(ListItemDecoration(LayoutInflater.from(context).inflate(divider, this, false)))
}
