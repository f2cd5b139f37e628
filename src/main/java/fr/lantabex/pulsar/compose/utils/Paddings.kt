/*
 * Named dp spacing constants used across the compose UI. Several names share one value, for
 * example m and regular at 8 dp, or standard, horizontal and spacing at 16 dp. They are separate
 * vals, so changing one leaves its twins unchanged.
 */
package fr.lantabex.pulsar.compose.utils

import androidx.compose.ui.unit.dp

/**
 * Spacing scale of the design system, in dp.
 */
object Paddings {
    val xs = 2.dp
    val small = 4.dp
    val m = 8.dp
    val regular = 8.dp
    val normal = 12.dp
    val medium = 12.dp
    val standard = 16.dp
    val horizontal = 16.dp
    val spacing = 16.dp
    val iconPadding = 12.dp
    val dividerPadding = 16.dp
    val large = 24.dp
    val bottom = 24.dp
    val screenTop = 32.dp
    val xxlarge = 40.dp
    val focusMargin = 8.dp
    val horizontalFocusMargin = 16.dp
    val horizontalMargin = 16.dp
    val tutorialPadding = 16.dp
    val space34 = 34.dp
}
