/*
 * Shows the Google Pay privacy document through the shared EULA activity, supplying a view model
 * built with the app's cache directory and ignoring the EULA response.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.rgpd

import fr.lantabex.pulsar.sdk.eula.EulaMviActivity
import fr.lantabex.pulsar.sdk.eula.EulaResponse
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardAppToAppGoogleRGPDActivity : EulaMviActivity() {

    /**
     * The delegate resolves lazily, so cacheDir is read only once the activity has a context.
     */
    private val _viewModel: CardAppToAppGoogleRGPDViewModel by viewModel { parametersOf(cacheDir) }

    override fun getViewModel() = _viewModel

    override fun handleEulaResponse(response: EulaResponse) {
        // The response is not handled on this screen
    }

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
    }
}
