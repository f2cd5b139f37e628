/*
 * Resolves a scanned Wero QR code URL into a creditor for the transfer being built and tells the
 * screen which confirmation to show. showResult emits Loading. Then, on the IO dispatcher, it
 * fetches a name, resolves the URL into P2P data, sets the creditor on TransferCreationUseCase and
 * sends one eligible effect. With the amount-in-QR feature on, a QR amount is adopted if none is
 * set, ignored if equal, or offered through the new-amount effect if different. updateAmount then
 * stores the choice and sends the close effect. A modal flag and two tracking calls serve the
 * screen.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner

import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroP2PData
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.isNullOrZero
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import fr.lantabex.pulsar.transfer.domain.repository.WeroRepository
import fr.lantabex.pulsar.transfer.domain.usecase.TransferCreationUseCase
import fr.lantabex.pulsar.transfer.domain.usecase.WeroTransferCreditorType
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class WeroQrCodeScannerViewModel(
    private val weroRepository: WeroRepository,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val configuration: PulsarConfiguration,
    private val dispatcherProvider: DispatcherProvider,
    private val tagManager: TagManager
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {

    /**
     * Only showModal and hideModal change this flag, and showModalConfirmation never reads it, so
     * it reflects only what the screen reports.
     */
    private var modalVisible: Boolean = false

    /**
     * With the feature on, not asking for money and an amount above zero, this uses the same U8
     * text as the new-amount title. Otherwise it uses T8 when asking for money, else V8; for
     * example, a null or 0 amount without asking for money yields V8.
     */
    private fun buildEligibleTitle(kycName: String, amount: Amount?, isAskForMoney: Boolean): StringFactory {
        return if (configuration.isFeatureEnabled(TransfersFeatures.WERO_AMOUNT_IN_QR_CODE)
            && !isAskForMoney
            && amount != null && amount.amount > 0) {
            buildNewAmountTitle(kycName, amount)
        } else if (isAskForMoney) {
            stringFactoryOf(R.string.T8, kycName)
        } else {
            stringFactoryOf(R.string.V8, kycName)
        }
    }

    private fun buildNewAmountTitle(kycName: String, newAmount: Amount): StringFactory {
        return stringFactoryOf(R.string.U8, kycName, newAmount.formatted())
    }

    private suspend fun showModalConfirmation(url: String) {
        withContext(dispatcherProvider.getIoDispatcher()) {
            val kycName = weroRepository.getKycName().await()
            val data: WeroP2PData = weroRepository.getP2PData(kycName, url).await()

            val displayName = data.displayName
            // The QR amount is converted to Int and divided by 100.0, so 1250 becomes 12.5; with
            // the feature off, any QR amount is dropped as null.
            val amount: Amount? = if (configuration.isFeatureEnabled(TransfersFeatures.WERO_AMOUNT_IN_QR_CODE)) {
                data.amount?.let {
                    Amount(it.toInt() / 100.0)
                }
            } else {
                null
            }

            // QR code amount, only when not asking for money and the QR code carries an amount
            // If the amount set is the same as the qr code -> popup simple
            // If the amount set is different to the qr code -> popup with update
            val isNewAmount = if (configuration.isFeatureEnabled(TransfersFeatures.WERO_AMOUNT_IN_QR_CODE)
                && !transferCreationUseCase.getTransferData().isAskForMoney()
                && amount != null) {
                // When the transfer has no amount yet, the QR amount is stored right here, so the
                // eligible title built below reads it back from the use case.
                if (transferCreationUseCase.getTransferData().getAmount().isNullOrZero()) {
                    // No amount set yet, so take the QR code's amount
                    transferCreationUseCase.updateAmount(amount)
                    false
                } else if (transferCreationUseCase.getTransferData().getAmount().amount == amount.amount) {
                    // Same amount, so no need to update amount
                    false
                } else {
                    // Different amount, ask the user whether to update it
                    true
                }
            } else {
                false
            }

            // The creditor is set before either effect is sent, using the share id and display
            // name from the P2P data.
            transferCreationUseCase.setWeroCreditor(
                data.shareId,
                data.displayName,
                creditorType = WeroTransferCreditorType.WERO_SHARE_ID
            )

            // isNewAmount can only be true when amount is non-null. oldAmount is read from the use
            // case, which this branch did not update.
            if (isNewAmount && amount != null) {
                sendEffect(WeroQrCodeScannerEffect.OnWeroQrCodeEligibleWithNewAmount(
                    title = buildNewAmountTitle(displayName, amount),
                    oldAmount = transferCreationUseCase.getTransferData().getAmount(),
                    newAmount = amount
                ))
            } else {
                sendEffect(WeroQrCodeScannerEffect.OnWeroQrCodeEligible(
                    title = buildEligibleTitle(
                        displayName,
                        transferCreationUseCase.getTransferData().getAmount(),
                        transferCreationUseCase.getTransferData().isAskForMoney()
                    )
                ))
            }
        }
    }

    fun isModalVisible() = modalVisible

    fun showModal() {
        modalVisible = true
    }

    fun hideModal() {
        modalVisible = false
    }

    /**
     * The page name depends on isAskForMoney() at call time; trackNewContactClick follows the same
     * rule for click events.
     */
    fun trackNewContactPage() {
        val pageName = if (transferCreationUseCase.getTransferData().isAskForMoney()) {
            "virements_application_Pageload_virements_werodemandeenvoyee_saisienouveaucontactqrcode"
        } else {
            "virements_application_Pageload_virements_wero_saisienouveaucontactqrcode"
        }
        tagManager.trackEvent(pageName)
    }

    fun trackNewContactClick() {
        val eventName = if (transferCreationUseCase.getTransferData().isAskForMoney()) {
            "virements_application_Clickevent_virements_werodemandeenvoyee_saisienouveaucontactqrcode"
        } else {
            "virements_application_Clickevent_virements_wero_saisienouveaucontactqrcode"
        }
        tagManager.trackEvent(eventName)
    }

    /**
     * Loading is emitted before the repository calls, so the screen shows it while the URL is
     * resolved.
     */
    fun showResult(url: String) {
        execute {
            emitState(WeroQrCodeScannerState.Loading)

            showModalConfirmation(url)
        }
    }

    /**
     * The amount is stored synchronously, before the close effect is sent inside execute.
     */
    fun updateAmount(amount: Amount) {
        transferCreationUseCase.updateAmount(amount)
        execute {
            sendEffect(WeroQrCodeScannerEffect.OnWeroQrCodeEligibleClose)
        }
    }

}
