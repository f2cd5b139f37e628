/*
 * Plain holder for a shimmer's tilt, its colors and its float positions.
 */
package fr.lantabex.pulsar.ui.widget.shimmer

class ShimmeringParameters(
    val tilt: Float,
    val colors: IntArray,
    val positions: FloatArray
)
