/*
 * Configures the last account substep on top of AccountsTutorialTemplateV2 by overriding its text,
 * focus and behaviour hooks. It supplies fixed title and description strings and returns R.id.N as
 * the content view id. It builds an anchor bubble that shows only a title, and it turns off
 * auto-advance. The view model it receives goes both to the template and to its own private field,
 * so completion it reports lands in the same model the fragment uses.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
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
 * Last account substep. It never advances on its own; it completes only when the next tab's
 * navigation item (transfers) is selected.
 */
internal class FifthAccountStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration
) : AccountsTutorialTemplateV2<AccountStep, AccountStepv2Fragment.Substeps>(
    context, dispatcher, viewModel, configuration, imageLoader, navigationConfiguration
) {
    override val titleRes: Int?
        get() = R.string.app_tutorial_account_fifth_step_title
    override val descriptionRes: Int?
        get() = R.string.app_tutorial_account_fifth_step_description

    override val contentViewId: Int?
        get() = R.id.N
    /**
     * Reports the substep as done to the shared view model; with auto-advance off, this is the way
     * this delegate ends the substep.
     */
    override fun onNavigationItemReselected() {
        viewModel.subStepCompleted()
    }

    override fun createAnchorView(context: Context): AnchorView {
        // The binding is inflated with no parent view, so the root carries no container layout
        // params before AnchorView wraps it.
        val binding = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
            title.setText(R.string.app_tutorial_account_fifth_step_anchor_title)
            // The description is hidden, leaving the anchor title as the only visible text in the
            // bubble.
            description.isVisible = false
        }

        return AnchorView(binding.root, ArrowPosition.CENTER_LEFT, Anchor.CENTER_TOP)
    }

    /**
     * This value is recomputed from Paddings.space34 on every read, converted from dp to pixels
     * for the current display and then widened to Float.
     */
    override val marginHorizontalFocus: Float
        get() = dpToPx(Paddings.space34).toFloat()

    override val isAutoAdvance: Boolean
        get() = false
    /**
     * Set to true, unlike auto-advance, so the template places the bullets above the description
     * for this substep.
     */
    override val isBulletsAboveDescription: Boolean
        get() = true
}
