/*
 * Supplies the shared EULA view model with the document URL and a local file path built from the
 * title.
 */
package fr.lantabex.pulsar.settings.ui.eula

import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.eula.EulaBaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.FileDownloader

class SettingsEulaViewModel(
    dispatcherProvider: DispatcherProvider,
    pulsarConfiguration: PulsarConfiguration,
    fileDownloader: FileDownloader,
    eulaUrl: String,
    eulaTitle: String
) : EulaBaseViewModel(
    dispatcherProvider = dispatcherProvider,
    pulsarConfiguration = pulsarConfiguration,
    fileDownloader = fileDownloader,
    filename = "documents/$eulaTitle.pdf",
    eulaUrl = eulaUrl
) {

    override fun onStart() {
        // noop
    }

    companion object
}
