package fr.lantabex.pulsar.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Raises this docked view (shadow) while the list's or scroll view's content goes on below it.
 */
fun View.bindToScroll(scrollable: View) {
    val raised = resources.displayMetrics.density * RAISED_DP
    val update = { elevation = if (scrollable.canScrollVertically(1)) raised else 0f }
    if (scrollable is RecyclerView) {
        scrollable.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
        })
    } else {
        scrollable.setOnScrollChangeListener { _, _, _, _, _ -> update() }
    }
}

internal const val RAISED_DP = 8f
