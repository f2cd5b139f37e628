/*
 * Three entry kinds: a title, the current thresholds and the new thresholds.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.increase

internal enum class ThresholdsIncreaseEntryType {
    TITLE,
    CURRENT_THRESHOLDS,
    NEW_THRESHOLDS
}
