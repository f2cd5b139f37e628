/*
 * Hosts the contact navigation tutorial by mapping each of the four ContactSubsteps to a delegate,
 * which it starts through startWithDefaults from BaseTutorialStepV2Fragment. Koin supplies the
 * dependencies and resolves them lazily on first use. Every delegate receives the same view model,
 * selected with contactQualifier, so all substep progress goes through one instance. Each call to
 * showSubstep builds a new delegate from the current activity and configuration, so it has to run
 * while the fragment is attached.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.contact

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ContactStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.contactQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.contact.ui.main.ContactTilesHelper
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactStepFragment : BaseTutorialStepV2Fragment<ContactStep, ContactStepFragment.ContactSubsteps>() {

    companion object {}

    /**
     * Each constant corresponds to one branch of showSubstep.
     */
    enum class ContactSubsteps {
        FIRST_STEP,
        SECOND_STEP,
        THIRD_STEP,
        FOURTH_STEP
    }

    /**
     * Koin's viewModel delegate scopes the instance to this fragment, and contactQualifier chooses
     * which TutorialStepViewModel definition gets resolved.
     */
    override val viewModel: TutorialStepViewModel by viewModel(contactQualifier)

    /**
     * Koin resolves this lazily on first access, and the same applies to the two fields below.
     */
    private val dispatcherProvider: DispatcherProvider by inject()

    private val navigationConfiguration: NavigationConfiguration by inject()

    private val contactTilesHelper: ContactTilesHelper by inject()

    /**
     * Every constant has its own branch, so adding a substep also means adding its branch here.
     */
    override fun showSubstep(substeps: ContactSubsteps) {
        when (substeps) {
            ContactSubsteps.FIRST_STEP -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                startWithDefaults(
                    delegate = ContactFirstStepDelegate(
                        context = requireActivity(),
                        dispatcher = dispatcherProvider,
                        contactTilesHelper = contactTilesHelper,
                        viewModel = viewModel,
                        configuration = getPulsarConfiguration(),
                        navigationConfiguration = navigationConfiguration
                    )
                )
            }
            ContactSubsteps.SECOND_STEP -> {
                // There is no import for this name, so it resolves to the SecondStepDelegate in
                // this package, not the accounts tutorial's class with the same name.
                startWithDefaults(
                    delegate = SecondStepDelegate(
                        context = requireActivity(),
                        dispatcher = dispatcherProvider,
                        contactTilesHelper = contactTilesHelper,
                        viewModel = viewModel,
                        configuration = getPulsarConfiguration(),
                        navigationConfiguration = navigationConfiguration
                    )
                )
            }
            ContactSubsteps.THIRD_STEP -> {
                startWithDefaults(
                    delegate = ThirdStepDelegate(
                        context = requireActivity(),
                        dispatcher = dispatcherProvider,
                        contactTilesHelper = contactTilesHelper,
                        viewModel = viewModel,
                        configuration = getPulsarConfiguration(),
                        navigationConfiguration = navigationConfiguration
                    )
                )
            }
            ContactSubsteps.FOURTH_STEP -> {
                // This is the only substep that passes its own layoutRes; the other three use the
                // default from startWithDefaults. Its delegate also names the view model parameter
                // stepViewModel.
                startWithDefaults(
                    layoutRes = R.layout.tutorial_navigation_contact_fourth_step,
                    delegate = FourthStepDelegate(
                        context = requireActivity(),
                        dispatcher = dispatcherProvider,
                        contactTilesHelper = contactTilesHelper,
                        stepViewModel = viewModel,
                        configuration = getPulsarConfiguration(),
                        navigationConfiguration = navigationConfiguration
                    )
                )
            }
        }
    }
}
