package fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal abstract class ExtraFocusMainScreenStepDelegate<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    private val dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper
) : ExtraTutorialTemplateV2<T, Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration,
    extraMenuHelper
) {

    // Resolves with the menu's recycler view once it has been laid out.
    override suspend fun findTargetView(contentView: View): View {
        // Completed at once or from the layout callback; awaiting it suspends this call until the
        // recycler view has had a layout pass.
        val deferred = CompletableDeferred<View>()
        withContext(dispatcher.getMainDispatcher()) {
            // With no binding, no listener is registered and the await below never resumes unless
            // the caller is cancelled.
            contentViewBinding?.let { view ->
                val recyclerView = view.recyclerView
                // Laid out already with no layout to come: no layout pass would call back
                if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    deferred.complete(recyclerView)
                    return@let
                }
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Unregister first so later layout passes do not fire again. The deferred
                        // only takes the first value anyway.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        deferred.complete(view.recyclerView)
                    }
                })
            }
        }
        // Awaited after leaving the main context.
        return deferred.await()
    }

    override val isBulletsAboveDescription: Boolean
        get() = true
}
