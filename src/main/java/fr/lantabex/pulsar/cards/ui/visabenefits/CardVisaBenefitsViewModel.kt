/*
 * Serves the Visa benefits from CardVisaPromoBenefitsProvider, which keeps them between calls.
 * start loads and stores them only when the provider holds none, then emits them as a Benefits
 * state.
 */
package fr.lantabex.pulsar.cards.ui.visabenefits

import fr.lantabex.pulsar.cards.domain.model.visabenefits.VisaPromoBenefitProspect
import fr.lantabex.pulsar.cards.domain.usecase.CardVisaPromoBenefitsProvider
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import kotlinx.coroutines.rx3.await

/** The Visa benefits: loaded once into the provider, then shown from it. */
internal class CardVisaBenefitsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val provider: CardVisaPromoBenefitsProvider,
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {

    data class Benefits(val benefits: List<VisaPromoBenefitProspect>) : State

    fun start() = execute {
        // An empty list counts as not loaded. A load that returns no benefits is therefore tried
        // again on the next start.
        if (provider.benefits.isEmpty()) provider.updateBenefits(provider.loadBenefits().await())
        emitState(Benefits(provider.benefits))
    }
}
