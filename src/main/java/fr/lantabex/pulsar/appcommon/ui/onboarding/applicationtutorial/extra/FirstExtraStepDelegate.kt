/*
 * Describes the first substep of the extra tutorial. It fixes the extra menu selection to the
 * contact entry and supplies a title and description panel that the shared template uses as its
 * anchor view. All other behaviour comes from ExtraTutorialTemplateV2.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra

import android.content.Context
import android.view.LayoutInflater
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra.ExtraStepv2Fragment.Substeps
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraMenuSelected
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class FirstExtraStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper
) : ExtraTutorialTemplateV2<ExtraStep, Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration,
    extraMenuHelper
) {
    /**
     * Stored once at construction; the base declares it nullable, and this substep always provides
     * CONTACT.
     */
    override val selectedMenu: ExtraMenuSelected? = ExtraMenuSelected.CONTACT

    /**
     * Inflates the description layout without a parent view, then fills the title and description
     * from string resources before wrapping the root. The second AnchorView argument is passed as
     * null.
     */
    override fun createAnchorView(context: Context): AnchorView {
        val binding = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
            description.setText(R.string.extra_tutorial_first_step_description)
            title.setText(R.string.extra_tutorial_first_step_title)
        }
        return AnchorView(binding.root, null)
    }
}
