/*
 * Linear layout manager whose smooth scrolls move at a fixed speed per inch and stop with the
 * target item aligned to the top of the list.
 */
package fr.lantabex.pulsar.ui.recyclerview

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {

            // Milliseconds per pixel: 100 ms per inch, so at 400 dpi each pixel takes 0.25 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
                    100f / displayMetrics.densityDpi

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? = null

            // Aligns the target item's top with the list's top.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }

        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    companion object
}
