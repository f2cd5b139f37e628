/*
 * Groups optional composable slots for a text field: label, placeholder, and leading and trailing
 * icons. Each defaults to null, so callers set only the slots they need.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

public data class TextFieldComposableParameters public constructor(
    public val label: (@Composable () -> Unit)? = null,
    public val placeholder: (@Composable () -> Unit)? = null,
    public val leadingIcon: (@Composable () -> Unit)? = null,
    public val trailingIcon: (@Composable () -> Unit)? = null
)
