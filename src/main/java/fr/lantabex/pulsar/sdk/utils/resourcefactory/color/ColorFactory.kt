package fr.lantabex.pulsar.sdk.utils.resourcefactory.color

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * A colour that needs a [Context] to be known: a colour value or a theme attribute.
 */
sealed class ColorFactory {
    data class FromColorInt(@ColorInt val color: Int) : ColorFactory()

    data class FromColorAttr(@AttrRes val attr: Int) : ColorFactory()
}

fun fromColorInt(@ColorInt color: Int): ColorFactory = ColorFactory.FromColorInt(color)

fun fromColorAttr(@AttrRes attr: Int): ColorFactory = ColorFactory.FromColorAttr(attr)

/**
 * The colour value, the attribute resolved in the theme of [context].
 */
@ColorInt
fun ColorFactory.resolveColor(context: Context): Int = when (this) {
    is ColorFactory.FromColorInt -> color
    is ColorFactory.FromColorAttr -> TypedValue().let { value ->
        context.theme.resolveAttribute(attr, value, true)
        if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
