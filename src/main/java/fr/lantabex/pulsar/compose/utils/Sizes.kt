package fr.lantabex.pulsar.compose.utils

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Fixed sizes of the design system, in dp.
 */
object Sizes {
    val barThickness = 4.dp
    val iconSize = 24.dp
    val boxSize = 48.dp
    val icon = 96.dp
}

/**
 * Converts [dp] to whole pixels with the system display density, for View APIs outside Compose.
 */
fun dpToPx(dp: Dp): Int = (dp.value * Resources.getSystem().displayMetrics.density).roundToInt()
