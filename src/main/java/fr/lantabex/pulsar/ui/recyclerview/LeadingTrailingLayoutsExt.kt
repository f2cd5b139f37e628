/*
 * Adds one decoration that shows two inflated views, never added to the list's children, above
 * adapter position 0 and below the last position. getItemOffsets measures each view at the list's
 * width and reserves its height. onDraw then lays out and draws the view into that gap for those
 * rows when they are on screen, reusing the measured height. With a single item, both views go on
 * that one row.
 */
package fr.lantabex.pulsar.ui.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Shows the [leading] layout above the first row and the [trailing] layout below the last one. */
fun RecyclerView.applyLayouts(@LayoutRes leading: Int, @LayoutRes trailing: Int) {
    val inflater = LayoutInflater.from(context)
    // Inflating with this as parent gives the views LayoutParams, while false keeps them out of
    // the list's children.
    addItemDecoration(LeadingTrailingDecoration(inflater.inflate(leading, this, false), inflater.inflate(trailing, this, false)))
}

private class LeadingTrailingDecoration(private val leading: View, private val trailing: View) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val top = if (position == 0) measure(leading, parent) else 0
        val bottom = if (position == state.itemCount - 1) measure(trailing, parent) else 0
        outRect.set(0, top, 0, bottom)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // For example, a 48px leading view is drawn starting at child.top - 48, the gap that
            // getItemOffsets reserved.
            if (position == 0) draw(canvas, leading, child.left, child.top - leading.measuredHeight, child.width)
            if (position == state.itemCount - 1) draw(canvas, trailing, child.left, child.bottom, child.width)
        }
    }

    private fun draw(canvas: Canvas, view: View, left: Int, top: Int, width: Int) {
        canvas.save()
        canvas.translate(left.toFloat(), top.toFloat())
        view.layout(0, 0, width, view.measuredHeight)
        view.draw(canvas)
        canvas.restore()
    }

    private fun measure(view: View, parent: RecyclerView): Int {
        // The width is exact and the height unspecified, so the view takes its full natural
        // height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }
}
