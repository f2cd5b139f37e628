package fr.lantabex.pulsar.compose.ui

/**
 * Indicator diameters and border widths of the timeline steps, in dp.
 */
internal fun validateIndicatorSize(): Float = 24f

internal fun validateBorderWidth(): Float = 0f

internal fun currentIndicatorSize(): Float = 24f

internal fun currentBorderWidth(): Float = 2f

internal fun nextIndicatorSize(): Float = 16f

internal fun nextBorderWidth(): Float = 2f
