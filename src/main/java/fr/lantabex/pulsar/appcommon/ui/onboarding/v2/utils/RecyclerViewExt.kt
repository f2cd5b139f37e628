/*
 * Maps an adapter position to its attached child view and scrolls the list when a child crosses
 * the list's edges.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.getViewAtPosition(pos: Int): View? {
    val lm = this.layoutManager as LinearLayoutManager

    val firstPos = lm.findFirstVisibleItemPosition()
    val lastPos = firstPos + this.childCount - 1

    // With first visible position 5 and 4 children, positions 5 to 8 are covered, so 7 maps to
    // child index 2 and any other position gives null.
    return if (pos >= firstPos && pos <= lastPos) {
        getChildAt(pos - firstPos)
    } else {
        null
    }
}

fun RecyclerView.scrollToViewIfNeeded(view: View?) {
    if (view == null) return

    if (view.bottom > height) {
        val offsetY = view.bottom - height
        scrollBy(0, offsetY)
    } else if (view.top < 0) {
        val offsetY = -view.top
        scrollBy(0, offsetY)
    }
}
