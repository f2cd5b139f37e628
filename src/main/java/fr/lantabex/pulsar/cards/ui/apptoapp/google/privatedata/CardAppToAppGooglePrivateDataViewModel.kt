/*
 * Logs this step's page-load tag and forwards the continue action to the shared verification use
 * case, with no UI state (Empty).
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.privatedata

import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager

internal class CardAppToAppGooglePrivateDataViewModel(
    dispatcherProvider: DispatcherProvider,
    private val cardAppToAppVerificationUseCase: CardAppToAppVerificationUseCase,
    private val tagManager: TagManager
) : BaseViewModel<Empty, Effect>(dispatcherProvider, Empty) {

    fun trackPageLoad() {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_donneesgooglepay")
    }

    fun startVerification() {
        // This step emits the protection event, while the disclaimer step emits the private-data
        // event on the same use case.
        cardAppToAppVerificationUseCase.emitGoogleProtection()
    }

}
