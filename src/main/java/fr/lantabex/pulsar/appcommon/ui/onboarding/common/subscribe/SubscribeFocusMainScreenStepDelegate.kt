package fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver

import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal abstract class SubscribeFocusMainScreenStepDelegate<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    private val dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : SubscribeTutorialTemplateV2<T, Substeps>(context, dispatcher, viewModel, navigationConfiguration) {

    // Waits for the pager to be laid out before handing it out as the target view.
    override suspend fun findTargetView(contentView: View): View? {
        // Completed at once or by the layout listener. It is awaited after leaving the main
        // dispatcher, so the main thread is not held while waiting.
        val deferred = CompletableDeferred<View>()
        withContext(dispatcher.getMainDispatcher()) {
            // With a null contentBinding no listener is registered, and the await below never
            // returns.
            contentBinding?.let { binding ->
                binding.pager.run {
                    // Laid out already with no layout to come: no layout pass would call back
                    if (isLaidOut && !isLayoutRequested) {
                        deferred.complete(binding.pager)
                        return@run
                    }
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on the first callback so the pager is delivered once and
                            // later layouts do not call back again.
                            this@run.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            deferred.complete(binding.pager)
                        }
                    })
                }
            }
        }
        return deferred.await()
    }

    override val isBulletsAboveDescription: Boolean
        get() = true
}
