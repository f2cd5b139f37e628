/*
 * Actions an action row can trigger when clicked, or none.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

enum class ClickAction {
    OPEN_LOCATION_PREFERENCE,
    NONE
}
