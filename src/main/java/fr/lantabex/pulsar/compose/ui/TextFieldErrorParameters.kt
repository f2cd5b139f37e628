/*
 * Holds a text field's error flag and an optional StringFactory error label; both are off by
 * default.
 */
package fr.lantabex.pulsar.compose.ui

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

public data class TextFieldErrorParameters public constructor(
    public val isError: Boolean = false,
    public val errorLabel: StringFactory? = null
)
