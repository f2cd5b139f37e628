package fr.lantabex.pulsar.ui.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The bounds are anchored at the top-left corner, and size is used for both width and height.
 */
fun Drawable.setSquareBounds(size: Int) {
    setBounds(0, 0, size, size)
}

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/** The one colour a plain drawable (colour, shape) is filled with; null for any other drawable. */
@ColorInt
fun Drawable.extractColor(): Int? = when (this) {
    is ColorDrawable -> color
    is GradientDrawable -> color?.defaultColor
    is ShapeDrawable -> paint.color
    else -> null
}
