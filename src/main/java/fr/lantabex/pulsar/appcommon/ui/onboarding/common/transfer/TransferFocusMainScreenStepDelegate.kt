/*
 * Supplies the tutorial's focus target by waiting for the transfer menu list, from the inherited
 * content binding, to finish a layout pass and then returning that list. Listener setup runs on
 * the main dispatcher, while the caller suspends on a deferred until the list is laid out. Bullets
 * are set to show above the description.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.transfer

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal abstract class TransferFocusMainScreenStepDelegate<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : TransferTutorialTemplateV2<T, Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration
) {
    /**
     * Keeps the constructor's dispatcher as a field, since the parameter itself is otherwise only
     * handed to the superclass.
     */
    private val dispatcher = dispatcher

    // Resolves with the recycler view once it has been laid out.
    override suspend fun findTargetView(contentView: View): View {
        val completable = CompletableDeferred<View>()
        // View tree observers and layout requests must be touched on the main thread, so
        // registration happens inside this context.
        withContext(dispatcher.getMainDispatcher()) {
            this@TransferFocusMainScreenStepDelegate.contentViewBinding?.let { binding ->
                binding.tutorialList.apply {
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Unregisters on the first callback so later layout passes neither
                            // keep the listener alive nor try to complete the deferred again.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            completable.complete(binding.tutorialList)
                        }
                    })
                    // A list laid out before the listener came would never call it back.
                    requestLayout()
                }
            }
        }
        // Awaiting after leaving the main context lets the main thread run the layout pass that
        // completes the deferred.
        return completable.await()
    }

    override val isBulletsAboveDescription = true
}
