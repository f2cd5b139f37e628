package fr.lantabex.pulsar.sdk.ui.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Base of the MVI view models, in the shape most callers use: `<State type, Effect type>`,
 * built with `(dispatcherProvider, initialState)`; work runs in [execute], the state is published
 * with [emitState] and one-shot effects with [sendEffect].
 *
 * [state] holds any [State]: the initial one may be [Empty] (nothing to show yet, as many callers
 * start), and a failure that the block's `onError` does not take goes to [handleError], which
 * publishes a [GenericError] whatever [S] is.
 * Effects are queued until a screen collects them, and each is delivered once.
 */
abstract class BaseViewModel<S : State, E : Effect>(
    private val dispatcherProvider: DispatcherProvider,
    initialState: State,
) : ViewModel() {

    private val mutableState = MutableStateFlow<State>(initialState)
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val effects = Channel<E>(Channel.UNLIMITED)
    val effect: Flow<E> = effects.receiveAsFlow()

    /** Runs [action] on the main dispatcher; a failure goes to [handleError]. */
    protected fun execute(action: suspend CoroutineScope.() -> Unit) = execute(action) { handleError(it) }

    /** Runs [action] on the main dispatcher; a failure goes to [onError]. */
    protected fun execute(
        action: suspend CoroutineScope.() -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) {
        viewModelScope.launch(dispatcherProvider.getMainDispatcher()) {
            try {
                action()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                onError(error)
            }
        }
    }

    /** Publishes the failure as a [GenericError]. */
    protected open suspend fun handleError(error: Throwable) {
        mutableState.value = GenericError(error)
    }

    protected fun emitState(newState: S) {
        mutableState.value = newState
    }

    protected fun sendEffect(effect: E) {
        effects.trySend(effect)
    }
}
