/*
 * Sets up the last cards substep. It shows the same step-3 title and description as the second
 * substep but uses a different contentViewId, and it adds an anchored hint built from the tutorial
 * description layout. Auto-advance is off, and a reselect of the navigation item is reported to
 * the view model as completion of the substep.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards.CardsStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.cards.CardsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.Anchor
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

/**
 * Unlike the other two delegates, viewModel is kept as a private property because
 * onNavigationItemReselected needs it after construction.
 */
internal class ThirdCardsStepDelegate(
    context: Context,
    fragment: Fragment,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    navigationConfiguration: NavigationConfiguration
) : CardsTutorialTemplateV2<CardsStep, Substeps>(
    context,
    fragment,
    dispatcher,
    viewModel,
    navigationConfiguration
) {
    /**
     * This is the only place in this class that calls subStepCompleted, so with isAutoAdvance
     * false the reselect is how this delegate moves the tutorial on.
     */
    override fun onNavigationItemReselected() {
        viewModel.subStepCompleted()
    }

    override val marginHorizontalFocus
        get() = dpToPx(Paddings.medium).toFloat()

    override fun createAnchorView(context: Context): AnchorView {
        // Inflated with no parent, so the root gets no layout params from a container at this
        // point.
        val binding = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context))
        binding.title.setText(R.string.uikit_tutorial_step_3_additional_description)
        // Hides the description so that only the title, set to the additional description string,
        // is shown.
        binding.description.isVisible = false
        // The hint's arrow sits at center right, and the hint attaches at center top.
        return AnchorView(binding.root, ArrowPosition.CENTER_RIGHT, Anchor.CENTER_TOP)
    }

    /**
     * bulletCount and selectedBulletIndex are not overridden here, so this substep uses the
     * template's own values for them.
     */
    override val isBulletsAboveDescription: Boolean
        get() = true
    override val contentViewId: Int?
        get() = R.id.M
    override val titleRes: Int?
        get() = R.string.uikit_tutorial_step_3_main_title
    override val descriptionRes: Int?
        get() = R.string.uikit_tutorial_step_3_main_description
    /**
     * Turned off so the substep does not advance by itself and waits for the navigation item to be
     * reselected.
     */
    override val isAutoAdvance: Boolean
        get() = false
}
