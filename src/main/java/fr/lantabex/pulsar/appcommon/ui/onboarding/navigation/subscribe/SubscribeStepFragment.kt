package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribe

import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.subscribeQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment containing all flows for [SubscribeStep] tutorial.
 */
class SubscribeStepFragment :
    BaseTutorialStepV2Fragment<SubscribeStep, SubscribeStepFragment.Substeps>() {

    /**
     * Resolved lazily from Koin on first access, so only once a substep is selected.
     */
    private val dispatcherProvider: DispatcherProvider by inject()
    private val navigationConfiguration: NavigationConfiguration by inject()

    /**
     * The qualifier picks the subscribe-specific TutorialStepViewModel binding, and every delegate
     * below gets this same instance.
     */
    override val viewModel: TutorialStepViewModel by viewModel(subscribeQualifier)

    /**
     * The when covers every Substeps value, so adding an enum value won't compile until it gets a
     * delegate here. Each selection builds a fresh delegate, and requireActivity throws if the
     * fragment is not attached.
     */
    override fun showSubstep(substeps: Substeps) = when (substeps) {
        Substeps.FIRST_STEP -> startWithDefaults(delegate = FirstStepDelegate(requireActivity(), dispatcherProvider, viewModel, navigationConfiguration))
        Substeps.SECOND_STEP -> startWithDefaults(delegate = SecondStepDelegate(requireActivity(), dispatcherProvider, viewModel, navigationConfiguration))
        Substeps.THIRD_STEP -> startWithDefaults(delegate = ThirdStepDelegate(requireActivity(), dispatcherProvider, viewModel, navigationConfiguration))
        Substeps.FOURTH_STEP -> startWithDefaults(delegate = FourthStepDelegate(requireActivity(), dispatcherProvider, viewModel, navigationConfiguration))
        Substeps.FIFTH_STEP -> startWithDefaults(delegate = FifthStepDelegate(requireActivity(), dispatcherProvider, viewModel, navigationConfiguration))
    }

    /**
     * All substeps for current [SubscribeStep].
     *
     * @property FIRST_STEP First step of Subscribe flow.
     * @property SECOND_STEP Second step of Subscribe flow.
     * @property THIRD_STEP Third step of Subscribe flow.
     * @property FOURTH_STEP Fourth step of Subscribe flow.
     * @property FIFTH_STEP Fifth step of Subscribe flow.
     */
    enum class Substeps { FIRST_STEP, SECOND_STEP, THIRD_STEP, FOURTH_STEP, FIFTH_STEP }

    companion object
}
