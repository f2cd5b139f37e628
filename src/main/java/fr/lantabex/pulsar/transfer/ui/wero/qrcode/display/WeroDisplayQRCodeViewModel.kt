/*
 * Loads a Wero payment QR code image and publishes it as view state, starting from Loading. Inside
 * the base class's execute block, loadWeroQRCode fetches a token, resolves the payer's payment
 * mean, starts a QR payment, fetches the resulting page and decodes its base64 PNG. The steps run
 * in sequence because each needs the previous result, and all of them reuse one token.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.display

import fr.lantabex.pulsar.comm.utils.base64.AndroidBase64Encoder
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import fr.lantabex.pulsar.transfer.domain.repository.WeroRepository
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import kotlinx.coroutines.rx3.await

class WeroDisplayQRCodeViewModel(
    dispatcherProvider: DispatcherProvider,
    private val weroRepository: WeroRepository,
    private val weroUseCase: WeroUseCase,
    private val configuration: PulsarConfiguration,
    private val base64DecoderWrapper: AndroidBase64Encoder,
    private val tagManager: TagManager,
) : BaseViewModel<State, Effect>(dispatcherProvider, WeroDisplayQRCodeState.Loading) {

    fun loadWeroQRCode(qrCodeValue: Double? = null) {
        execute {
            tagManager.trackEvent("virements_application_Pageload_virements_wero_qrcode")

            // A missing value and 0.0 both mean no amount, so 0.0 gives null while 12.5 gives
            // Amount(12.5).
            val qrCodeAmount = qrCodeValue?.takeIf { it != 0.0 }?.let {
                Amount(it)
            }

            val token = weroRepository.getToken().await()
            val payerId = weroUseCase.selectedEnrolledAccount?.payerId ?: ""
            // The loaded result is split into the payment mean and sub payment mean ids for
            // startQrPayment, and the value it returns is then passed to fetchPageByUrl.
            weroUseCase.loadPayerPaymentMean(payerId, token).await()
                .let { (paymentMeanId, subPaymentMeanId) ->
                    weroUseCase.startQrPayment(
                        paymentMeanId,
                        subPaymentMeanId,
                        token,
                        qrCodeAmount,
                    ).await()
                }.let { weroUseCase.fetchPageByUrl(it, token).await() }.let { base64String ->
                    val cleanBase64 = base64String.substringAfter("data:image/png;base64,")
                    // Only the text after the data URI prefix is decoded, and substringAfter
                    // returns the whole string when that prefix is absent. An empty decoded byte
                    // array leads to GenericError instead of Content.
                    base64DecoderWrapper.decode(cleanBase64).takeIf { it.isNotEmpty() }?.let {
                        WeroDisplayQRCodeState.Content(
                            it,
                            // The amount can only be edited when none was given and the feature is enabled
                            if (qrCodeAmount == null) configuration.isFeatureEnabled(TransfersFeatures.WERO_AMOUNT_IN_QR_CODE) else false,
                            qrCodeAmount,
                        )
                    } ?: GenericError("could not decode qr code")
                }.let {
                    // Exactly one final state is emitted: either Content or the decoding error.
                    emitState(it)
                }
        }
    }

    companion object
}
