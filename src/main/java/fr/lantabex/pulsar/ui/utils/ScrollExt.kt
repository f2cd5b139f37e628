package fr.lantabex.pulsar.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Raises this docked view (shadow) while the list's content goes on below it.
 */
fun View.bindToScroll(recyclerView: RecyclerView) {
    val raised = resources.displayMetrics.density * RAISED_DP
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            elevation = if (recyclerView.canScrollVertically(1)) raised else 0f
        }
    })
}

private const val RAISED_DP = 8f
