/*
 * Groups text field behaviour flags; maxLines defaults to Int.MAX_VALUE, which in practice means
 * no line limit.
 */
package fr.lantabex.pulsar.compose.ui

public data class TextFieldConfParameters public constructor(
    public val enabled: Boolean = true,
    public val readOnly: Boolean = false,
    public val singleLine: Boolean = false,
    public val maxLines: Int = Int.MAX_VALUE
)
