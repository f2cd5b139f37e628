/*
 * Loads RIB/IBAN entries through the use case, keeps only the asked account's entries when an id
 * is given, and emits them as state. Until then the state is Empty.
 */
package fr.lantabex.pulsar.accountssdk.ui.ribibanchoice

import fr.lantabex.pulsar.accountssdk.domain.model.RibIbanChoiceEntity
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import kotlinx.coroutines.rx3.await

data class RibIbanChoiceState(val ribIbans: List<RibIbanChoiceEntity>) : State

/** The accounts' RIB/IBAN details: all of them, or the one account asked for. */
class RibIbanChoiceViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: RibIbanChoiceBaseUseCase
) : BaseViewModel<RibIbanChoiceState, Effect>(dispatcherProvider, Empty) {

    /**
     * A null id keeps every entry; an id matching none gives an empty list. If the Single fails,
     * await throws before emitState, so that load emits no state.
     */
    fun load(accountId: String?) = execute {
        emitState(RibIbanChoiceState(useCase.getRibIbans().await().filter { accountId == null || it.id == accountId }))
    }
}
