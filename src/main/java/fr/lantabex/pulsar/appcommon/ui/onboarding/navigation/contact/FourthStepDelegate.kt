/*
 * Sets up the fourth contact tutorial substep as an overlay with text and an action but no
 * highlighted view, since both the target view lookup and the anchor view factory return null
 * whatever they are given. The overlay's callbacks go back into the shared TutorialStepViewModel
 * kept as stepViewModel, so finishing moves the tutorial on and closing aborts it.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.contact

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.contact.ContactTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ContactStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.helper.bindTutorialOverlay
import fr.lantabex.pulsar.contact.ui.main.ContactTilesHelper
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay

internal class FourthStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    contactTilesHelper: ContactTilesHelper,
    private val stepViewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : ContactTutorialTemplateV2<ContactStep, ContactStepFragment.ContactSubsteps>(
    context = context,
    dispatcher = dispatcher,
    contactTilesHelper = contactTilesHelper,
    viewModel = stepViewModel,
    configuration = configuration,
    navigationConfiguration = navigationConfiguration
) {
    /**
     * Nothing is looked up in contentView, and the result is null whatever the layout holds.
     */
    override suspend fun findTargetView(contentView: View): View? = null

    override fun attachOverlay(view: TutorialOverlay) {
        // Pressing the action reports the substep as done through subStepCompleted, while closing
        // calls abort on the same view model.
        view.bindTutorialOverlay(
            title = R.string.contact_tutorial_fourth_step_description,
            subtitle = R.string.contact_tutorial_fourth_step_hint,
            action = R.string.contact_tutorial_fourth_step_action,
            onStepUpCompleted = { stepViewModel.subStepCompleted() },
            onClose = { stepViewModel.abort() }
        )
    }

    override fun createAnchorView(context: Context): AnchorView? = null
}
