package fr.lantabex.pulsar.sdk.utils

import android.content.Context
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.ColorFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.fromColorAttr
import fr.lantabex.pulsar.sdk.utils.resourcefactory.color.fromColorInt
import fr.lantabex.pulsar.ui.utils.extractColor
import fr.lantabex.pulsar.ui.utils.getDrawableCompat

/**
 * Wrap Android resources (icons, colors, etc) to ease their use.
 */
class AndroidResourceWrapper(private val context: Context) {
    private val colorFactoryCache = mutableMapOf<Int, ColorFactory>()

    /**
     * Returns the Android resource identifier of the drawable corresponding to the name.
     *
     * @param name The expression to match.
     * @return The identifier of the drawable corresponding to the name, if found.
     */
    fun getDrawableResId(name: String): Int? {
        val drawableId = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (drawableId != 0) drawableId else null
    }

    /**
     * Returns the ColorFactory representing the color of the drawable defined by the resource id.
     */
    fun getColorFactory(resourceId: Int): ColorFactory {
        return colorFactoryCache[resourceId] ?: context.getDrawableCompat(resourceId)
            ?.let { it.extractColor()?.let { color -> fromColorInt(color) } ?: fromColorAttr(R.attr.defaultIconColor) }
            ?.also { colorFactoryCache[resourceId] = it }
            ?: fromColorAttr(R.attr.defaultIconColor).also { colorFactoryCache[resourceId] = it }
    }
}
