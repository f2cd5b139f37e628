/*
 * Padding together with separate horizontal and vertical scale factors for a chart.
 */
package fr.lantabex.pulsar.compose.ui.chart

internal data class Param(
    val padding: Float,
    val xScale: Float,
    val yScale: Float,
)
