package fr.lantabex.pulsar.ui.utils

import android.view.View

/**
 * The dock (this view, under scrolling content) is raised while [scrollingView] has more content
 * below, and lies flat once the end is reached.
 */
fun View.linkToScrollView(scrollingView: View) {
    val raised = 8 * resources.displayMetrics.density
    val update = { elevation = if (scrollingView.canScrollVertically(1)) raised else 0f }
    scrollingView.setOnScrollChangeListener { _, _, _, _, _ -> update() }
    scrollingView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
}
