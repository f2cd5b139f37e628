package fr.lantabex.pulsar.ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour a theme attribute names, whether it holds a colour or a colour resource. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) { "Theme attribute not found: $attr" }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** Tints the image with one colour. */
fun ImageView.applyTint(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

/** The colour of a colour resource. */
@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)
