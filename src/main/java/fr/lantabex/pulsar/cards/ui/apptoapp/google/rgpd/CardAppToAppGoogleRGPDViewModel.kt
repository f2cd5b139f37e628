/*
 * Configures the shared EULA view model for the Google Pay privacy document, passing a fixed
 * document path and the document address read from configuration.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.rgpd

import fr.lantabex.pulsar.cards.configuration.CardParams
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.getParam
import fr.lantabex.pulsar.sdk.eula.EulaBaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.FileDownloader

class CardAppToAppGoogleRGPDViewModel(
    dispatcherProvider: DispatcherProvider,
    pulsarConfiguration: PulsarConfiguration,
    fileDownloader: FileDownloader
) : EulaBaseViewModel(
    dispatcherProvider,
    pulsarConfiguration,
    fileDownloader,
    "documents/GooglePayRGPD.pdf",
    pulsarConfiguration.getParam(CardParams.CARD_GOOGLE_PAY_RGPD).orEmpty()
) {

    fun onEulaAccepted() = Unit

    companion object
}
