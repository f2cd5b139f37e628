/*
 * Chooses and starts the delegate that drives the cards tutorial screen for each substep.
 * showSubstep takes a Substeps value and passes startWithDefaults a new delegate built from the
 * host activity, this fragment, the injected dispatcher provider, the step view model and the
 * navigation configuration. The viewModel delegate hands out one instance per fragment, resolved
 * under cardsQualifier, so all three delegates work against the same view model.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cards

import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.cardsQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardsStepv2Fragment :
    BaseTutorialStepV2Fragment<CardsStep, CardsStepv2Fragment.Substeps>() {

    /**
     * The when in showSubstep has one branch per entry, so a new entry needs a matching delegate
     * branch there.
     */
    enum class Substeps {
        FIRST_STEP,
        SECOND_STEP,
        THIRD_STEP
    }

    /**
     * Resolved lazily by Koin on first read, which happens inside showSubstep.
     */
    private val dispatcherProvider: DispatcherProvider by inject()

    private val navigationConfiguration: NavigationConfiguration by inject()

    override val viewModel: TutorialStepViewModel by viewModel(qualifier = cardsQualifier)

    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached, so this must
     * run while attached. Each call builds a new delegate and none is cached.
     */
    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            CardsStepv2Fragment.Substeps.FIRST_STEP -> {
                startWithDefaults(
                    delegate = FirstCardsStepDelegate(
                        requireActivity(), this, dispatcherProvider, viewModel, navigationConfiguration
                    )
                )
            }

            CardsStepv2Fragment.Substeps.SECOND_STEP -> {
                startWithDefaults(
                    delegate = SecondCardsStepDelegate(
                        requireActivity(), this, dispatcherProvider, viewModel, navigationConfiguration
                    )
                )
            }

            CardsStepv2Fragment.Substeps.THIRD_STEP -> {
                startWithDefaults(
                    delegate = ThirdCardsStepDelegate(
                        requireActivity(), this, dispatcherProvider, viewModel, navigationConfiguration
                    )
                )
            }
        }
    }
}
