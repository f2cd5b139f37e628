package fr.lantabex.pulsar.sdk.ui.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while this owner is started: what comes in while the screen is stopped waits
 * (the last state, the queued effects) and is delivered when it shows again.
 */
internal fun <T> LifecycleOwner.collectWhileStarted(flow: Flow<T>, onEach: (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEach(it) }
        }
    }
}

/**
 * Hands a [GenericError] to [onError] and every state the view model emitted, one of [S], to
 * [onState]; [Empty], the placeholder a view model may start with, is not handed on.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S : State> LifecycleOwner.collectStates(
    viewModel: BaseViewModel<S, *>,
    onError: (GenericError) -> Unit,
    onState: (S) -> Unit,
) = collectWhileStarted(viewModel.state) { state ->
    when (state) {
        is GenericError -> onError(state)
        Empty -> Unit
        else -> onState(state as S)
    }
}
