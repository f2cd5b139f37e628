/*
 * Runs one news-and-tips tutorial step over an account synthesis screen. The delegate shows a
 * MockAdvancedAccountFragment built with the aggregation flag. findTargetView then finds the first
 * tip section row in that fragment's list, scrolls to it and returns that row's view through a
 * CompletableDeferred. createAnchorView supplies the description with a centered arrow, and a
 * click seen by the gesture listener completes the substep through the view model. acceptsClick
 * forwards the container offset to the list, and the step does not advance by itself.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.accounts.ui.synthesis.model.AccountSynthesisRow
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.SwipeListener
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.utils.getViewAtPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.utils.scrollToViewIfNeeded
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

/**
 * The aggregation flag is only read to fill the arguments of each fragment this delegate creates.
 */
internal class BaseNewsAndTipsStepDelegate<T : DisplayableStep>(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration,
    private val aggregation: Boolean
) : AccountsTutorialTemplateV2<T, BaseNewsAndTipsSynthesisStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration
) {

    override fun createFragment(position: Int): Fragment =
        MockAdvancedAccountFragment()
            .apply {
                // Every position gets a new fragment carrying the same flag under the
                // EXTRA_DISPLAY_AGGREGATION_ENTRY key.
                arguments = bundleOf(
                    "EXTRA_DISPLAY_AGGREGATION_ENTRY" to aggregation
                )
            }

    override suspend fun findTargetView(contentView: View): View? {
        // The result is filled from a layout callback or a posted task, so findTargetView suspends
        // until the tip row exists.
        val deferred = CompletableDeferred<View?>()
        // The fragment and view-tree work runs on the main dispatcher, while the await at the end
        // suspends outside this block.
        withContext(dispatcher.getMainDispatcher()) {
            val fragment = getCurrentFragment(contentView) as? MockAdvancedAccountFragment
            if (fragment != null) {
                // The position is the index of the first TipSection row, and the listener below
                // looks the row up by that index.
                val position = fragment.findFirstPosition {
                    it is AccountSynthesisRow.TipSection
                }
                val commonParent = fragment.requireView()
                // Waits until the tip row is laid out, scrolls to it, then resolves the target view
                commonParent.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener stays registered across layout passes until the list
                            // holds a view at that position. Until then the deferred stays
                            // incomplete and await keeps suspending.
                            if (fragment.recyclerView.getViewAtPosition(position) != null) {
                                // The listener is removed before scrolling, so the layout passes
                                // the scroll causes do not run this branch again.
                                commonParent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                fragment.recyclerView.scrollToViewIfNeeded(
                                    view = fragment.recyclerView.getViewAtPosition(position)
                                )
                                // Posting delays the lookup until queued view work, including the
                                // scroll, has run. The row view is then read again rather than
                                // reusing the one from before the scroll.
                                contentView.post {
                                    deferred.complete(
                                        fragment.recyclerView.getViewAtPosition(
                                            position
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
                // A layout pass is asked for, so a screen laid out already calls back too
                commonParent.requestLayout()
            } else {
                // Any other fragment type, or no fragment at all, gives a null target at once
                // instead of waiting for a layout.
                deferred.complete(null)
            }
        }
        return deferred.await()
    }

    override fun createAnchorView(context: Context): AnchorView {
        val view =
            AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
                description.setText(R.string.app_tutorial_news_and_tips_description)
                title.setText(R.string.app_tutorial_news_and_tips_title)
            }.root

        return AnchorView(view = view, arrowPosition = ArrowPosition.CENTER)
    }

    /**
     * Each click this listener sees marks the current substep completed and returns true to
     * consume the event.
     */
    override val gestureListener: GestureDetector.OnGestureListener = SwipeListener(
        onClick = {
            viewModel.subStepCompleted()
            true
        }
    )

    override fun acceptsClick(
        contentView: View,
        scrollableContainerOffset: Int
    ): Boolean {
        // The click is accepted even when no matching fragment is found. The offset is applied
        // only as a vertical scrollBy of the fragment's list.
        val fragment = getCurrentFragment(contentView) as? MockAdvancedAccountFragment
        if (fragment != null) {
            fragment.recyclerView.scrollBy(0, scrollableContainerOffset)
        }
        return true
    }

    /**
     * The value is false, so the step waits for the click instead of moving on by itself.
     */
    override val isAutoAdvance: Boolean
        get() = false
}
