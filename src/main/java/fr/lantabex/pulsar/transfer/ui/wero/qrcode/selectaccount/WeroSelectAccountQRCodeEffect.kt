/*
 * One-off events that tell the account screen to open the QR code directly, keep its list, or
 * close.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

sealed interface WeroSelectAccountQRCodeEffect : Effect {
    object OnlyOneEnrolledAccount : WeroSelectAccountQRCodeEffect
    object CanSelectAnotherAccount : WeroSelectAccountQRCodeEffect
    object CannotSelectAnotherAccount : WeroSelectAccountQRCodeEffect
}
