package fr.lantabex.pulsar.sdk.ui.utils.highlighters

import android.graphics.RectF
import android.view.View

/**
 * A [view] to highlight, placed in the window's coordinates less [topMargin] (the part of the
 * window the overlay doesn't cover, such as the status bar); [radius] rounds its highlight.
 */
class FocusView(
    val view: View,
    val topMargin: Int = 0,
    val radius: Float = 0f,
) {

    /** The circle centred on the view that encloses it. */
    val circularFocus: CircularFocus
        get() = bounds().let { CircularFocus(it.centerX(), it.centerY(), Math.hypot(it.width() / 2.0, it.height() / 2.0).toFloat()) }

    /** The view's highlight: its bounds grown by [margin] on each side. */
    fun withMargin(margin: Float): RectangularFocus = RectangularFocus(bounds(), radius, margin, focusView = this)

    private fun bounds(): RectF {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0].toFloat()
        val top = (location[1] - topMargin).toFloat()
        return RectF(left, top, left + view.width, top + view.height)
    }

    data class CircularFocus(val centerX: Float, val centerY: Float, val radius: Float)
}
