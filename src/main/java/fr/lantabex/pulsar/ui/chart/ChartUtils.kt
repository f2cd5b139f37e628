/*
 * Chart helpers: float min and max that return 0 for an empty collection, and conversion of dp to
 * pixels by screen density.
 */
package fr.lantabex.pulsar.ui.chart

import android.content.res.Resources

fun Iterable<Float>.maxOrZero(): Float {
    return maxOrNull() ?: 0f
}

fun Iterable<Float>.minOrZero(): Float {
    return minOrNull() ?: 0f
}

fun Int.dpToPx(resources: Resources): Float {
    return this * resources.displayMetrics.density
}
