package fr.lantabex.pulsar.ui.utils

import android.view.View

/**
 * Raises this docked view (shadow) while the content of [scrollingView] (a list or a scroll view)
 * goes on below it.
 */
fun View.bindToScroll(scrollingView: View) {
    val raised = resources.displayMetrics.density * RAISED_DP
    scrollingView.setOnScrollChangeListener { _, _, _, _, _ ->
        elevation = if (scrollingView.canScrollVertically(1)) raised else 0f
    }
}

private const val RAISED_DP = 8f
