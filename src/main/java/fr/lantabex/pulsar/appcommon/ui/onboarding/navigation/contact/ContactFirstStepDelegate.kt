/*
 * Highlights the first hub tile in the contact list as a substep of the contact navigation
 * tutorial, built on ContactTutorialTemplateV2. The target position comes from scanning the
 * template's recyclerAdapter items once, on first read. The other overrides fix the arrow in the
 * centre, add a second description string, and show a three-bullet indicator with the first bullet
 * selected.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.contact

import android.content.Context
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.contact.ContactTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ContactStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.contact.ui.main.ContactTilesHelper
import fr.lantabex.pulsar.contact.ui.main.adapters.ContactHub
import fr.lantabex.pulsar.contact.ui.main.adapters.ContactMenuEntry
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class ContactFirstStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    contactTilesHelper: ContactTilesHelper,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : ContactTutorialTemplateV2<ContactStep, ContactStepFragment.ContactSubsteps>(
    context,
    dispatcher,
    contactTilesHelper,
    viewModel,
    configuration,
    navigationConfiguration
) {

    // Position of the first hub entry in the contact list, or -1 if there is none
    private val hubPositionLazy = lazy {

        // The scan stops at the first match, so hubs at indices 2 and 5 give 2. The result is
        // cached, so later changes to the adapter's items are not seen.
        for ((index, item) in recyclerAdapter.items.withIndex()) {
            // Every item's model must be a ContactMenuEntry, or this cast throws
            // ClassCastException.
            val entry = item.model as ContactMenuEntry
            if (entry is ContactHub) {
                return@lazy index
            }
        }

        -1
    }

    /**
     * When no hub exists this returns -1, not null, and the first read is what triggers the scan.
     */
    override val targetPosition: Int?
        get() = hubPositionLazy.value

    override val arrowPosition: ArrowPosition
        get() = ArrowPosition.CENTER

    override val descriptionRes2: Int?
        get() = R.string.tutorial_navigation_contact_first_step_description

    /**
     * Together with selectedBulletIndex 0, the indicator marks the first of three bullets as the
     * current one.
     */
    override val bulletCount: Int?
        get() = 3

    override val selectedBulletIndex: Int?
        get() = 0
}
