/*
 * Configures the second contact tutorial substep to point at the first header row of the contact
 * list. It uses a centred arrow, shows three bullets with index 1 selected, and has its own
 * description string. The target row index is read once from the recycler adapter's items and then
 * served by targetPosition.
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
import fr.lantabex.pulsar.contact.ui.main.adapters.ContactMenuEntry
import fr.lantabex.pulsar.contact.ui.main.adapters.Header
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class SecondStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    contactTilesHelper: ContactTilesHelper,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : ContactTutorialTemplateV2<ContactStep, ContactStepFragment.ContactSubsteps>(
    context = context,
    dispatcher = dispatcher,
    contactTilesHelper = contactTilesHelper,
    viewModel = viewModel,
    configuration = configuration,
    navigationConfiguration = navigationConfiguration
) {
    // Index of the first header entry, or -1 if there is none
    private val positionLazy = lazy {
        // The index is computed on the first read of targetPosition and then cached, so later
        // changes to the adapter items are not seen. Each model is cast to ContactMenuEntry, and a
        // model of any other type throws ClassCastException. For items [entry, header, header] the
        // result is 1.
        recyclerAdapter
                .items
                .indexOfFirst { adapter ->
                    (adapter.model as ContactMenuEntry) is Header<*>
                }
    }

    override val targetPosition: Int? by positionLazy

    override val arrowPosition: ArrowPosition
        get() = ArrowPosition.CENTER

    override val bulletCount
        get() = 3

    override val selectedBulletIndex
        get() = 1

    override val descriptionRes2: Int?
        get() = R.string.contact_tutorial_second_step_description
}
