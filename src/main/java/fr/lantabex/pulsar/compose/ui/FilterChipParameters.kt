/*
 * Pairs the selected and enabled flags given to one filter chip preview.
 */
package fr.lantabex.pulsar.compose.ui

public data class FilterChipParameters public constructor(
    public val selected: Boolean,
    public val enabled: Boolean
)
