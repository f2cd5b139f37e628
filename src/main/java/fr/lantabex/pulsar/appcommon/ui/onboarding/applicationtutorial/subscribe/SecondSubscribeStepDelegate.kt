/*
 * Configures a subscribe tutorial step on SubscribeTutorialTemplateV2 whose focus target is a tab
 * view found only after layout. findTargetView suspends until the tab layout's next global layout
 * pass, while the first tab stays selected. The step does not auto-advance; a swipe caught by
 * SwipeListener marks the substep as completed on the shared view model.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe

import android.content.Context
import android.view.GestureDetector
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.SwipeListener
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter.SubscriptionManagementViewPagerItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal class SecondSubscribeStepDelegate(
    context: Context,
    private val dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : SubscribeTutorialTemplateV2<SubscribeStep, SubscribeStepv2Fragment.Substeps>(
    context, dispatcher, viewModel, navigationConfiguration
) {

    // Waits for the tab layout to be laid out, then returns the view of its second tab.
    override suspend fun findTargetView(contentView: View): View? {
        // The deferred links the callback-based layout listener to this suspend function: it is
        // completed inside onGlobalLayout and awaited at the end.
        val deferred = CompletableDeferred<View?>()
        // View tree and tab layout calls run on the main dispatcher. This block only registers the
        // listener and returns without waiting for layout.
        withContext(dispatcher.getMainDispatcher()) {
            // If contentBinding is null, no listener is added, so the deferred is never completed
            // and the await below suspends until the coroutine is cancelled.
            contentBinding?.let { binding ->
                val tabLayout = binding.tabs
                tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed before doing anything else, so it handles a
                        // single layout pass and complete is called once.
                        tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // getTabAt returns null when fewer than two tabs exist, and the result of
                        // findTargetView is then null.
                        val tabAt = binding.tabs.getTabAt(1)
                        deferred.complete(tabAt?.view)
                    }
                })
            }
        }
        return deferred.await()
    }

    override val selectedTabPosition: Int = 0

    override fun onTabConfigured(tabs: List<Any>, tab: TabLayout.Tab, position: Int) {
        tab.setText((tabs[position] as SubscriptionManagementViewPagerItem).title)
    }

    override val isBulletsAboveDescription: Boolean = false

    override val isAutoAdvance: Boolean = false

    /**
     * The listener returns true from onNext after reporting the substep as completed.
     */
    override val gestureListener: GestureDetector.OnGestureListener? =
        SwipeListener(onNext = {
            viewModel.subStepCompleted()
            true
        })
}
