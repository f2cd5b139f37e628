/*
 * Bundles a selection chip's integer items, selection text and expanded flag; selected defaults to
 * false and enabled to true.
 */
package fr.lantabex.pulsar.compose.ui

public data class SelectionChipStatelessParameters public constructor(
    public val items: List<Int>,
    public val selection: String,
    public val expanded: Boolean,
    public val selected: Boolean = false,
    public val enabled: Boolean = true
)
