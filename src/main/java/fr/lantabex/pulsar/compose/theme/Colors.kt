/*
 * Maps the design system's colour names onto roles of the Material colour scheme in use, so the
 * components follow whatever scheme the theme provides.
 */
package fr.lantabex.pulsar.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Design-system colour roles, taken from the Material colour scheme in use.
 */
val ColorScheme.color: Color get() = onSurfaceVariant

fun ColorScheme.accentColor(): Color = outlineVariant

fun ColorScheme.circleColor(): Color = primaryContainer

fun ColorScheme.iconTint(): Color = primary

fun ColorScheme.snackbarColor(): Color = onPrimary

fun ColorScheme.tileContainerColor(): Color = secondaryContainer

fun ColorScheme.textDefault(): Color = onSurface

/**
 * Returns the same outlineVariant role as accentColor, but takes the scheme as a parameter instead
 * of as a receiver.
 */
fun borderColor(scheme: ColorScheme): Color = scheme.outlineVariant
