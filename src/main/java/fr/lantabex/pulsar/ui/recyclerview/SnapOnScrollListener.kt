/*
 * Scroll listener that asks the snap helper which item is snapped each time scrolling settles. It
 * calls the listener only when that position differs from the last one seen.
 */
package fr.lantabex.pulsar.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * [RecyclerView.OnScrollListener] notifying a listener when the snapped position changes
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var listener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, so settling on position 0 first is not reported, while NO_POSITION (-1) is.
     */
    private var snapPosition = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val newSnapPosition = snapHelper.findSnapPosition(recyclerView)

            if (snapPosition != newSnapPosition) {
                listener?.onSnapPositionChanged(newSnapPosition)
                snapPosition = newSnapPosition
            }
        }
    }
}
