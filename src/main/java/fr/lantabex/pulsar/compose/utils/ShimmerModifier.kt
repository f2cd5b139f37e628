/*
 * Paints a background with a five-stop horizontal gradient that sweeps across the node for as long
 * as it is composed. The fields must be set before applyShimmer runs. The node's measured size is
 * stored in state after layout, and on the next pass it sets both the sweep bounds and the
 * gradient width.
 */
package fr.lantabex.pulsar.compose.utils

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import fr.lantabex.pulsar.compose.R

private class ShimmerModifier {
    /**
     * When non-null, this replaces the measured layout size.
     */
    var globalSize: IntSize? = null
    /**
     * Duration of one sweep in milliseconds.
     */
    var animationDuration: Int = 0
    /**
     * Scales how far outside the node the sweep starts and ends.
     */
    var multiplier: Float = 0f
    var animationLabel: String = ""

    @Composable
    fun Modifier.applyShimmer(): Modifier {
        // The size starts at Zero, so the first pass animates between 0 and 0 until layout writes
        // a real size.
        val size = remember {
            mutableStateOf(IntSize.Zero)
        }
        val transition = rememberInfiniteTransition(label = "")
        // For example, with multiplier 2 and width 100, the start offset runs from -200 to 200.
        val startOffsetX = transition.animateFloat(
            initialValue = -1 * multiplier * size.value.width,
            targetValue = multiplier * size.value.width,
            animationSpec = infiniteRepeatable(
                animation = tween(animationDuration),
            ),
            label = animationLabel
        )

        // The colours are listed symmetrically as A, B, C, B, A, so the band fades the same way at
        // both edges.
        val colorA = colorResource(id = R.color.z)
        val colorB = colorResource(id = R.color.A)
        val colorC = colorResource(id = R.color.y)

        // Both y values are 0, so the gradient is horizontal and spans one node width from the
        // animated offset.
        return background(
            brush = Brush.linearGradient(
                colors = listOf(colorA, colorB, colorC, colorB, colorA),
                start = Offset(
                    startOffsetX.value,
                    0f
                ),
                end = Offset(
                    startOffsetX.value + size.value.width,
                    0f
                )
            )
        ).onGloballyPositioned { coordinates ->
            size.value = globalSize ?: coordinates.size
        }
    }
}
