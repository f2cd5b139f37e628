/*
 * Tags analytics events for the Google Pay protection screen and forwards the add-button click to
 * the verification use case. It keeps no screen state of its own, starting from Empty.
 */
package fr.lantabex.pulsar.cards.ui.apptoapp.google.protection

import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager

internal class CardAppToAppGoogleProtectionViewModel(
    dispatcherProvider: DispatcherProvider,
    private val cardAppToAppVerificationUseCase: CardAppToAppVerificationUseCase,
    private val tagManager: TagManager
) : BaseViewModel<Empty, Effect>(dispatcherProvider, Empty) {

    fun onAddToGooglePayClicked() {
        tagManager.trackEvent("moyensdepaiement_application_Clickevent_moyensdepaiement_inappverification_ajouteragooglepay")
        // The click is tagged before the confirmation is emitted. Nothing here guards against
        // repeated taps, so each tap emits another confirmation.
        cardAppToAppVerificationUseCase.emitConfirmation()
    }

    fun onScreenLoaded() {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_inappverification_ajouteragooglepay")
    }
}
