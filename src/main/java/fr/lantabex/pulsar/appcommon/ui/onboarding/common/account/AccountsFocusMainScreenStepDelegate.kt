/*
 * Supplies an onboarding step template whose target view is the pager from its content binding.
 * findTargetView switches to the main dispatcher and checks the pager's layout state. It then
 * either completes a deferred at once or registers a one-shot global layout listener that
 * completes it. Finally it awaits that deferred outside the main-dispatcher block.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.account

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal abstract class AccountsFocusMainScreenStepDelegate<T, Substeps>(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration
) : AccountsTutorialTemplateV2<T, Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration
) where T : DisplayableStep, Substeps : Enum<Substeps> {

    // Resolves to the pager once it has been laid out
    override suspend fun findTargetView(contentView: View): View {
        val focusView = CompletableDeferred<View>()
        // View state and ViewTreeObserver are touched from the main thread, so both the layout
        // check and listener registration run on the main dispatcher.
        withContext(dispatcher.getMainDispatcher()) {
            contentViewBinding?.let { binding ->
                val pager = binding.pager
                // Laid out already with no layout to come: no layout pass would call back
                if (pager.isLaidOut && !pager.isLayoutRequested) {
                    focusView.complete(pager)
                    return@let
                }
                val viewTreeObserver = pager.viewTreeObserver
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing itself first makes the listener fire once; otherwise every
                        // later layout pass would call it again on an already completed deferred.
                        pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        focusView.complete(binding.pager)
                    }
                }
                viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }

        // Suspends until the pager is laid out, not just until registration.
        return focusView.await()
    }

    /**
     * Fixed to true for every step built on this delegate.
     */
    override val isBulletsAboveDescription = true

}
