package fr.lantabex.pulsar.sdk.eula

import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.FileDownloader
import kotlinx.coroutines.rx3.await

/**
 * Downloads the terms-of-use PDF at [eulaUrl] into the cache file [filename] as soon as it is
 * built; a failed download becomes a generic error.
 */
abstract class EulaBaseViewModel(
    dispatcherProvider: DispatcherProvider,
    protected val pulsarConfiguration: PulsarConfiguration,
    private val fileDownloader: FileDownloader,
    private val filename: String,
    private val eulaUrl: String,
) : BaseViewModel<EulaState, EulaResponse>(dispatcherProvider, EulaState.Loading) {

    init {
        load()
    }

    /** Called when the screen is shown. */
    open fun onStart() = Unit

    /** Downloads the document again, as the generic error's retry does. */
    fun load() = execute {
        emitState(EulaState.Loading)
        emitState(EulaState.Loaded(fileDownloader.downloadFile(eulaUrl, filename, false).await()))
    }
}
