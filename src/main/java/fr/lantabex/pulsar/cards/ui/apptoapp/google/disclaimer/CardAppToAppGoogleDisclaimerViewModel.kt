/*
 * Exposes two calls with no UI state (Empty): one logs a fixed page-load tag, and the other starts
 * the next step.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.disclaimer

import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager

internal class CardAppToAppGoogleDisclaimerViewModel(
    dispatcherProvider: DispatcherProvider,
    private val cardAppToAppVerificationUseCase: CardAppToAppVerificationUseCase,
    private val tagManager: TagManager
) : BaseViewModel<Empty, Effect>(dispatcherProvider, Empty) {

    fun trackPageLoad() {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_donneesbpce")
    }

    fun startVerification() {
        // On this step, continuing emits the private-data event, while the private-data step emits
        // the protection event.
        cardAppToAppVerificationUseCase.emitGooglePrivateData()
    }

}
