/*
 * The scanner's only state is Loading, which showResult emits.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner

import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface WeroQrCodeScannerState : State {
    object Loading : WeroQrCodeScannerState
}
