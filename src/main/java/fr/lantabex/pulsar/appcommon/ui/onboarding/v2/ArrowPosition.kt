package fr.lantabex.pulsar.appcommon.ui.onboarding.v2

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.appcommon.R

/**
 * Where the arrow between an anchor bubble and its target points: its picture, mirrored
 * ([scale] -1) for the right-hand side.
 */
enum class ArrowPosition(@DrawableRes val imageRes: Int, val scale: Float) {
    LEFT(R.drawable.app_tutorial_arrow_side, 1f),
    CENTER_LEFT(R.drawable.app_tutorial_arrow_slant, 1f),
    CENTER(R.drawable.app_tutorial_arrow_center, 1f),
    CENTER_RIGHT(R.drawable.app_tutorial_arrow_slant, -1f),
    RIGHT(R.drawable.app_tutorial_arrow_side, -1f),
}
