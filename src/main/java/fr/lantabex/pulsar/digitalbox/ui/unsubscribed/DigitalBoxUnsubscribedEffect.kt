/*
 * Carries one-time events from the view model to the activity: opening an email to a recipient
 * with a resource-built body, or closing.
 */
package fr.lantabex.pulsar.digitalbox.ui.unsubscribed

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

sealed interface DigitalBoxUnsubscribedEffect : Effect {

    data class GoToEmail(
        val recipient: String,
        val body: StringFactory
    ) : DigitalBoxUnsubscribedEffect

    data object Close : DigitalBoxUnsubscribedEffect
}
