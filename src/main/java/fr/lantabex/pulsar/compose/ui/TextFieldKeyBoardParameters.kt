/*
 * Groups a text field's input settings: visual transformation, keyboard options and keyboard
 * actions. By default the input is shown unchanged, with the default keyboard options and an empty
 * KeyboardActions.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation

public data class TextFieldKeyBoardParameters public constructor(
    public val visualTransformation: VisualTransformation = VisualTransformation.None,
    public val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    public val keyboardActions: KeyboardActions = KeyboardActions()
)
