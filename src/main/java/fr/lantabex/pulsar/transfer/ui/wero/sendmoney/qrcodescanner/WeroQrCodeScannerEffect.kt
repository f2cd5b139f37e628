/*
 * Effects the scanner view model sends: an eligible title, a title with old and new amounts to
 * choose between, or the close signal sent after updateAmount.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface WeroQrCodeScannerEffect : Effect {
    data class OnWeroQrCodeEligible(val title: StringFactory) : WeroQrCodeScannerEffect
    data class OnWeroQrCodeEligibleWithNewAmount(val title: StringFactory, val oldAmount: Amount, val newAmount: Amount) : WeroQrCodeScannerEffect
    data object OnWeroQrCodeEligibleClose : WeroQrCodeScannerEffect
}
