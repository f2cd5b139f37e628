/*
 * Converts dimension resources and dp values to pixels for the context's display.
 */
package fr.lantabex.pulsar.ui.utils

import android.content.Context
import androidx.annotation.DimenRes

fun Context.dimensionPixelSize(@DimenRes resource: Int): Int {
    return resources.getDimensionPixelSize(resource)
}

fun Context.dimensionPixelOffset(@DimenRes resource: Int): Int {
    return resources.getDimensionPixelOffset(resource)
}

fun Context.dpToPx(value: Int): Int {
    // The result is truncated, so 10 dp at density 2.75 gives 27 px.
    return (value * resources.displayMetrics.density).toInt()
}
