/*
 * Holds the unsubscribed screen's state; ShowContent's action loader defaults to Hide unless one
 * is passed.
 */
package fr.lantabex.pulsar.digitalbox.ui.unsubscribed

import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface DigitalBoxUnsubscribedState : State {
    data class ShowContent(
        val actionLoader: DigitalBoxUnsubscribedActionLoader = DigitalBoxUnsubscribedActionLoader.Hide
    ) : DigitalBoxUnsubscribedState
}
