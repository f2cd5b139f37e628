package fr.lantabex.pulsar.ui.utils

import android.view.View

/** Raises [dock] above the content while [scrollView] has more to show below. */
fun setupScroll(dock: View, scrollView: View) {
    val elevation = dock.elevation.takeIf { it > 0f } ?: dock.resources.displayMetrics.density * 4
    val update = { dock.elevation = if (scrollView.canScrollVertically(1)) elevation else 0f }
    scrollView.setOnScrollChangeListener { _, _, _, _, _ -> update() }
    scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
}
