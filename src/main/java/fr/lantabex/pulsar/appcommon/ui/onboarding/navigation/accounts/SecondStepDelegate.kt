/*
 * Sets up one substep of the accounts navigation tutorial on top of AccountsTutorialTemplateV2. It
 * supplies an anchor bubble that shows only a title, a fixed content view id and a focus margin,
 * and it turns off auto-advance. Instead, the substep completes when the user reselects the
 * navigation item, which calls the TutorialStepViewModel.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.accounts

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isGone
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.AccountsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.Anchor
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader

/**
 * viewModel is kept as a property, unlike the other arguments, because onNavigationItemReselected
 * still needs it after construction.
 */
internal class SecondStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration
) : AccountsTutorialTemplateV2<AccountsStep, AccountsStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration
) {

    /**
     * The base type allows null, but this step always returns the same resource id.
     */
    override val contentViewId: Int?
        get() = R.id.M

    override fun createAnchorView(context: Context): AnchorView {
        val anchorLayout = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context))
        anchorLayout.title.setText(R.string.tutorial_navigation_accounts_second_step_title)
        // Only the title is shown, and isGone removes the description from the bubble's layout so
        // it takes up no space.
        anchorLayout.description.isGone = true

        // The arrow is placed at CENTER_RIGHT of the bubble and the bubble is anchored at
        // CENTER_TOP.
        return AnchorView(
            view = anchorLayout.root,
            arrowPosition = ArrowPosition.CENTER_RIGHT,
            anchor = Anchor.CENTER_TOP
        )
    }

    /**
     * This is computed once when the delegate is constructed, not on each read.
     */
    override val marginHorizontalFocus = dpToPx(Paddings.focusMargin).toFloat()

    override val isAutoAdvance: Boolean
        get() = false

    /**
     * Because isAutoAdvance is false, this callback is how the substep finishes: reselecting the
     * navigation item reports completion to the view model.
     */
    override fun onNavigationItemReselected() {
        viewModel.subStepCompleted()
    }

}
