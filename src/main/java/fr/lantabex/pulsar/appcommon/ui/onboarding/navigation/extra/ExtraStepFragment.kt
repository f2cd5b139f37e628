/*
 * Hosts the extra menu onboarding step, which runs in two substeps, each shown through its own
 * delegate. The fragment gets its TutorialStepViewModel with the extra qualifier and its helpers
 * through Koin. For each requested substep it builds a new delegate from the activity, the
 * dispatcher, that view model, the Pulsar configuration, the navigation configuration and the
 * extra menu helper, then passes it to startWithDefaults.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.extra

import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.extraQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding step of the extra menu
 *
 * Substep:
 * * [first][Substeps.FIRST_STEP]
 * * [second][Substeps.SECOND_STEP]
 */
class ExtraStepFragment : BaseTutorialStepV2Fragment<ExtraStep, ExtraStepFragment.Substeps>() {

    companion object {}

    enum class Substeps {
        FIRST_STEP, SECOND_STEP
    }

    /**
     * The extra qualifier selects the view model bound to this step, and viewModel hands that
     * same instance to both delegates.
     */
    private val tutorialViewModel: TutorialStepViewModel by viewModel(extraQualifier)

    /**
     * Koin inject is lazy, so these are resolved on first use, which happens when showSubstep
     * builds a delegate.
     */
    private val dispatcherProvider: DispatcherProvider by inject()

    private val navigationConfiguration: NavigationConfiguration by inject()

    private val extraMenuHelper: ExtraMenuHelper by inject()

    override val viewModel: TutorialStepViewModel get() = tutorialViewModel

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when a substep
     * is requested. A new delegate is created on every call rather than reused.
     */
    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            Substeps.FIRST_STEP -> startWithDefaults(
                delegate = FirstStepDelegate(
                    requireActivity(),
                    dispatcherProvider,
                    viewModel,
                    getPulsarConfiguration(),
                    navigationConfiguration,
                    extraMenuHelper
                )
            )
            Substeps.SECOND_STEP -> startWithDefaults(
                delegate = SecondStepDelegate(
                    requireActivity(),
                    dispatcherProvider,
                    viewModel,
                    getPulsarConfiguration(),
                    navigationConfiguration,
                    extraMenuHelper
                )
            )
        }
    }
}
