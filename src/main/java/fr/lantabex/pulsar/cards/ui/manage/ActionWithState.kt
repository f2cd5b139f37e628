/*
 * The four states an action can report: START, SUCCEEDED, FAILED and CANCELED.
 */
package fr.lantabex.pulsar.cards.ui.manage

enum class ActionWithState {
    START,
    SUCCEEDED,
    FAILED,
    CANCELED
}
