/*
 * One-shot signal sent after the contact deletion completes.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

sealed interface WeroOppositionRightEffect : Effect {

    object OnDeactivationSuccess : WeroOppositionRightEffect
}
