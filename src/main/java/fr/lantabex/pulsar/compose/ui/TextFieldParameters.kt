/*
 * Groups a text field's string value with configuration, composable and error settings, each
 * defaulting when omitted.
 */
package fr.lantabex.pulsar.compose.ui

data class TextFieldParameters(
    val value: String,
    val conf: TextFieldConfParameters = TextFieldConfParameters(),
    val composable: TextFieldComposableParameters = TextFieldComposableParameters(),
    val error: TextFieldErrorParameters = TextFieldErrorParameters(),
)
