/*
 * Minimum and maximum x and y values that a chart spans.
 */
package fr.lantabex.pulsar.compose.ui.chart

internal data class Bounds(
    val xMinimum: Float,
    val xMaximum: Float,
    val yMinimum: Float,
    val yMaximum: Float,
)
