/*
 * MVI effect for the e-card EULA step, sent on success with its ECBResultEnum result type.
 */
package fr.lantabex.pulsar.cards.ui.ecb.subscription.eula

import fr.lantabex.pulsar.cards.ui.ecb.resultdisplay.ECBResultEnum
import fr.lantabex.pulsar.sdk.ui.mvi.Effect

internal sealed interface CardEulaECardEffect : Effect {
    data class OnEulaECardSuccess(val resultType: ECBResultEnum) : CardEulaECardEffect
}
