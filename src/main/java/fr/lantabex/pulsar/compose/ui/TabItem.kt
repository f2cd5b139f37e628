/*
 * Holds one tab's integer title, optional image and count, and its loading and notification flags.
 */
package fr.lantabex.pulsar.compose.ui

public data class TabItem public constructor(
    public val title: Int,
    public val image: Int?,
    public val isLoading: Boolean,
    public val hasNotification: Boolean,
    public val countNumber: Int?
)
