/*
 * Three states an activation can be in, one of them still pending.
 */
package fr.lantabex.pulsar.settings.ui.accounts.advancedbanking

enum class ActivationStatus {
    ACTIVATED,
    DEACTIVATED,
    IN_PROGRESS
}
