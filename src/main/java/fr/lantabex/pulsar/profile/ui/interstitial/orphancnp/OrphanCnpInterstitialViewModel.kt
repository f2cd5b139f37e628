/*
 * Stateless view model for the orphan CNP interstitial, with Empty state and no emitted effects.
 * Its only action forwards dismissal to the shared InterstitialManager.
 */
package fr.lantabex.pulsar.profile.ui.interstitial.orphancnp

import fr.lantabex.pulsar.sdk.domain.interstitial.InterstitialManager
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty

class OrphanCnpInterstitialViewModel(
    dispatcherProvider: DispatcherProvider,
    private val interstitialManager: InterstitialManager
) : BaseViewModel<Empty, Effect>(dispatcherProvider, Empty) {

    /**
     * No notification id is passed. Which interstitial is dismissed is left to
     * InterstitialManager.
     */
    fun onDismiss() {
        interstitialManager.dismiss()
    }

}
