/*
 * Sets up the account tutorial substep that waits on navigation. It inflates a description layout
 * that shows only a title and wraps it in an AnchorView with a left arrow at the center top. Auto
 * advance is turned off, and reselecting the navigation item reports completion to the shared
 * TutorialStepViewModel.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isGone
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsTutorialTemplateV2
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
 * viewModel is stored as a property because onNavigationItemReselected needs it after
 * construction. The other arguments only go to the base class.
 */
internal class SecondAccountStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration,
) : AccountsTutorialTemplateV2<AccountStep, AccountStepv2Fragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration,
) {

    /**
     * isAutoAdvance is false here, so reselecting the navigation item is the path in this
     * class that completes the substep.
     */
    override fun onNavigationItemReselected() {
        viewModel.subStepCompleted()
    }

    override fun createAnchorView(context: Context): AnchorView {
        // Inflated with no parent, and anew on every call, so each returned AnchorView wraps its
        // own root view.
        val binding = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context))
        binding.title.setText(R.string.v1)
        // isGone sets the description to GONE, so it takes no layout space and the bubble shows
        // the title alone.
        binding.description.isGone = true
        // ArrowPosition.LEFT and Anchor.CENTER_TOP are handed to AnchorView with the inflated
        // root.
        return AnchorView(binding.root, ArrowPosition.LEFT, Anchor.CENTER_TOP)
    }

    /**
     * Same dp-to-pixel conversion as the fourth step, evaluated once when the delegate is built.
     */
    override val marginHorizontalFocus: Float = dpToPx(Paddings.horizontalFocusMargin).toFloat()

    override val contentViewId: Int = R.id.I

    override val isAutoAdvance: Boolean = false

}
