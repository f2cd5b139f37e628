package fr.lantabex.pulsar.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Design-system text styles, taken from the Material typography in use.
 */
val Typography.h2: TextStyle get() = headlineSmall

val Typography.body1: TextStyle get() = bodyLarge

fun Typography.screenTitle(): TextStyle = headlineSmall

fun Typography.titleStyle(): TextStyle = titleLarge

fun Typography.subtitleStyle(): TextStyle = titleMedium

fun Typography.bodyText(): TextStyle = bodyMedium
