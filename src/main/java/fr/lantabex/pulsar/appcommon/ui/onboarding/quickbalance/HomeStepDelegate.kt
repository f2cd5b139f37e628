/*
 * Drives the home step of the quick balance tutorial through the accounts tutorial template. It
 * supplies the callout drawn above the focused area, plus the content view and horizontal margin
 * that the template focuses on. With auto-advance off, the step moves on when the user reselects
 * the current navigation item, which asks the shared TutorialStepViewModel for the next substep.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.Anchor
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader

class HomeStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration
) : AccountsTutorialTemplateV2<HomeStep, HomeStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration
) {

    override val isAutoAdvance get() = false

    /**
     * The callout shows only its title, with the description hidden, the arrow on the right and
     * the anchor at the centre top of its target.
     */
    override fun createAnchorView(context: Context): AnchorView {
        return AnchorView(
            view = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context))
                .also { it.title.setText(R.string.quick_balance_tutorial_home_step) }
                .also { it.description.visibility = View.GONE }
                .root,
            arrowPosition = ArrowPosition.RIGHT,
            anchor = Anchor.CENTER_TOP
        )
    }

    /**
     * The horizontal focus margin is read from the shared Paddings.focusMargin value on each
     * access.
     */
    override val marginHorizontalFocus get() = Paddings.focusMargin

    /**
     * The template focuses on the view with this id, home_content.
     */
    override val contentViewId get() = R.id.home_content

    /**
     * Reselecting the already selected navigation item advances one substep.
     */
    override fun onNavigationItemReselected() {
        viewModel.nextSubStep()
    }
}
