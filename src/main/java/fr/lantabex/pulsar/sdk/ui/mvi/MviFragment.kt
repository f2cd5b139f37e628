package fr.lantabex.pulsar.sdk.ui.mvi

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.ui.AbstractFragment

/**
 * Base of the MVI fragments, the fragment side of [MviActivity]: states and effects are observed
 * while the fragment's view is started, and a [GenericError] goes to [handleGenericError].
 */
abstract class MviFragment(@LayoutRes layoutId: Int = 0) : AbstractFragment(layoutId) {

    fun <S : State, E : Effect> observeState(viewModel: BaseViewModel<S, E>, onState: (S) -> Unit) =
        viewLifecycleOwner.collectStates(viewModel, ::handleGenericError, onState)

    fun <S : State, E : Effect> observeEffect(viewModel: BaseViewModel<S, E>, onEffect: (E) -> Unit) =
        viewLifecycleOwner.collectWhileStarted(viewModel.effect, onEffect)

    open fun handleGenericError(state: GenericError) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(R.string.generic_error_close, null)
            .show()
    }
}
