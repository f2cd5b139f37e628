package fr.lantabex.pulsar.ui.adapters

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A picto and the colour it is tinted with; a null tint keeps the drawable's own colours.
 */
data class PictoData(@DrawableRes val pictoResId: Int, @ColorInt val tint: Int? = null)
