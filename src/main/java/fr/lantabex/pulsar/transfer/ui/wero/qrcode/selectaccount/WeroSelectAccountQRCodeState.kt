/*
 * Loading is shown while accounts load, and Content carries the rows to display in an inline
 * wrapper around the list.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount.adapter.WeroSelectAccountQRCodeRow

sealed interface WeroSelectAccountQRCodeState : State {
    data object Loading : WeroSelectAccountQRCodeState
    @JvmInline
    value class Content(val models: List<WeroSelectAccountQRCodeRow>) : WeroSelectAccountQRCodeState
}
