package fr.lantabex.pulsar.sdk.ui.mvi

import androidx.appcompat.app.AlertDialog
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.ui.AbstractActivity

/**
 * Base of the MVI activities: [observeState] / [observeEffect] bind a [BaseViewModel] to the
 * screen while it is started. A [GenericError] state goes to [handleGenericError] instead of the
 * screen's state callback; by default it offers to retry ([onRetry]) or to close the message.
 */
abstract class MviActivity : AbstractActivity() {

    fun <S : State, E : Effect> observeState(viewModel: BaseViewModel<S, E>, onState: (S) -> Unit) =
        collectStates(viewModel, ::handleGenericError, onState)

    fun <S : State, E : Effect> observeEffect(viewModel: BaseViewModel<S, E>, onEffect: (E) -> Unit) =
        collectWhileStarted(viewModel.effect, onEffect)

    open fun handleGenericError(state: GenericError) {
        AlertDialog.Builder(this)
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(R.string.generic_error_retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.generic_error_close, null)
            .show()
    }

    /** What the generic error's retry does; nothing by default. */
    open fun onRetry() = Unit
}
