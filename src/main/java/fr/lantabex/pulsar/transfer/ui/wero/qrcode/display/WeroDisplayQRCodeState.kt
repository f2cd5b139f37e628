/*
 * States the QR code screen renders: Loading while fetching, then Content with image bytes,
 * add-amount flag and optional amount.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.display

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface WeroDisplayQRCodeState : State {

    object Loading : WeroDisplayQRCodeState

    data class Content(
        val qrCodeFile: ByteArray,
        val isAddAmountEnabled: Boolean,
        val qrCodeAmount: Amount?
    ) : WeroDisplayQRCodeState
}
