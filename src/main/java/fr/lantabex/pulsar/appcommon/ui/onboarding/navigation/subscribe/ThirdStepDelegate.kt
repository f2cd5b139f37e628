/*
 * Supplies the third substep of the subscribe tutorial, with a fixed bullet indicator, no anchor
 * view, and the tab bar's second tab as its target. findTargetView moves to the main dispatcher
 * and completes a deferred right away or after the next layout pass, then suspends on it.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

/**
 * Tutorial step delegate for [SubscribeStepFragment.Substeps.THIRD_STEP].
 */
internal class ThirdStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : SubscribeTutorialTemplateV2<SubscribeStep, SubscribeStepFragment.Substeps>(context, dispatcher, viewModel, navigationConfiguration) {

    private val dispatcherProvider: DispatcherProvider = dispatcher

    /**
     * Fixed values read through getters for this substep's bullet indicator.
     */
    override val bulletCount: Int? get() = 4
    override val selectedBulletIndex: Int? get() = 2

    override fun createAnchorView(context: Context): AnchorView? = null

    override suspend fun findTargetView(contentView: View): View? {
        // Bridges the callback-based layout wait into this suspending call's return value.
        val deferred = CompletableDeferred<View?>()
        // Tab views are read and observed on the main dispatcher.
        withContext(dispatcherProvider.getMainDispatcher()) {
            contentBinding?.run {
                // Laid out already with no layout to come: no layout pass would call back
                if (tabs.isLaidOut && !tabs.isLayoutRequested) {
                    // Index 1 is the second tab; with fewer tabs the result is null.
                    deferred.complete(tabs.getTabAt(1)?.view)
                    return@run
                }
                // Waits for the first layout pass before resolving the second tab's view
                tabs.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Unregisters before completing so later layout passes do not call back
                        // again.
                        tabs.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        deferred.complete(tabs.getTabAt(1)?.view)
                    }
                })
            }
        }
        // Awaited outside the main-dispatcher block, so the main thread is released while waiting
        // for layout.
        return deferred.await()
    }
}
