/*
 * Four one-shot MVI effects for contact confirmation, each a data object with no payload:
 * confirmation needed, successful transfer, update mail and update phone.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactconfirmation

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

sealed interface WeroContactConfirmationEffect : Effect {
    data object OnConfirmationNeeded : WeroContactConfirmationEffect
    data object OnSuccessTransfer : WeroContactConfirmationEffect
    data object UpdateMail : WeroContactConfirmationEffect
    data object UpdatePhone : WeroContactConfirmationEffect
}
