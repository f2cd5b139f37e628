package fr.lantabex.pulsar.ui.utils

import android.graphics.drawable.Drawable

/**
 * The bounds are anchored at the top-left corner, and size is used for both width and height.
 */
fun Drawable.setSquareBounds(size: Int) {
    setBounds(0, 0, size, size)
}
