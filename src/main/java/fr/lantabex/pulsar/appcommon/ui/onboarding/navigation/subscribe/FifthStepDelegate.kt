/*
 * Configures a subscribe tutorial step on SubscribeTutorialTemplateV2 that does not advance on its
 * own. The step completes only when the user reselects a navigation item, which reports
 * subStepCompleted to the TutorialStepViewModel. It supplies a title-only anchor with a right
 * arrow placed at CENTER_TOP and a large horizontal focus margin. It also rewires the overlay
 * layout so the description sits below the bullets.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialOverlayContentWithBulletsV2Binding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.subscribe.SubscribeTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.Anchor
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay

internal class FifthStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration,
) : SubscribeTutorialTemplateV2<SubscribeStep, SubscribeStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    navigationConfiguration,
) {

    override val titleRes = R.string.subscribe_tutorial_fifth_step_title

    override val isAutoAdvance = false

    override fun onNavigationItemReselected() {
        // stepViewModel is the same object that was passed to the template's constructor, so
        // completion is reported on the view model the template also received.
        stepViewModel.subStepCompleted()
    }

    override val selectedTabPosition = 1

    override fun createAnchorView(context: Context): AnchorView {
        return AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
            title.setText(R.string.subscribe_tutorial_fifth_step_anchor_title)
            description.visibility = View.GONE
        }.let { AnchorView(it.root, ArrowPosition.RIGHT, Anchor.CENTER_TOP) }
    }

    override val marginHorizontalFocus = dpToPx(Paddings.large).toFloat()

    override fun onBindOverlay(view: TutorialOverlay) {
        val tutorialOverlay = AppTutorialOverlayContentWithBulletsV2Binding.bind(view)

        // Cloning first copies every existing constraint of the root, so the single connect
        // replaces only the description's top constraint. applyTo then writes the set back;
        // without it, the change would never reach the views.
        val set = ConstraintSet()
        set.clone(tutorialOverlay.root)
        set.connect(tutorialOverlay.description.root.id, TOP, tutorialOverlay.bullets.id, BOTTOM, dpToPx(Paddings.normal))
        set.applyTo(tutorialOverlay.root)
    }

    override val contentViewId = R.id.K

    /**
     * Constructor parameters are not kept as properties, so this field holds on to viewModel for
     * the reselection callback.
     */
    private val stepViewModel: TutorialStepViewModel = viewModel

}
