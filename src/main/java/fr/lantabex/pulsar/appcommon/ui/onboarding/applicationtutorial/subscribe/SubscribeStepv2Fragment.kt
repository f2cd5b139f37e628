/*
 * Runs the subscribe tutorial step by turning each of five substeps into its own delegate, which
 * is then passed to startWithDefaults from the base fragment. The base class calls showSubstep
 * with the substep to show. Every delegate gets the same inputs: the host activity, the view model
 * resolved with the subscribe qualifier, and a dispatcher provider and navigation configuration
 * that are injected lazily. All delegates share that one view model instance, so they work on the
 * same step state.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribe

import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.SubscribeStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.subscribeQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscribeStepv2Fragment : BaseTutorialStepV2Fragment<
        SubscribeStep, SubscribeStepv2Fragment.Substeps,
        >() {

    /**
     * The qualifier selects the subscribe binding of TutorialStepViewModel rather than the default
     * one, and this one instance is passed to every delegate.
     */
    override val viewModel: TutorialStepViewModel by viewModel(qualifier = subscribeQualifier)

    /**
     * inject returns a Lazy, so Koin resolves the provider on first read, not when the fragment is
     * built; SYNCHRONIZED makes concurrent first reads share one resolution.
     */
    private val dispatcherLazy = inject<DispatcherProvider>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Reading the Lazy value here puts resolution off until the first substep is shown, and every
     * later call returns the same instance.
     */
    private fun getDispatcherProvider(): DispatcherProvider {
        return dispatcherLazy.value
    }

    private val navigationLazy = inject<NavigationConfiguration>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private fun getNavigationConfiguration(): NavigationConfiguration {
        return navigationLazy.value
    }

    /**
     * Every call builds a new delegate, even for a substep shown before. requireActivity throws
     * IllegalStateException when the fragment is detached, so this must only run while it is
     * attached. The when covers every enum constant, so a new constant will not compile without
     * its own branch.
     */
    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            Substeps.FIRST_STEP -> {
                startWithDefaults(
                        delegate = FirstSubscribeStepDelegate(
                                context = requireActivity(),
                                dispatcher = getDispatcherProvider(),
                                viewModel = viewModel,
                                navigationConfiguration = getNavigationConfiguration(),
                        )
                )
            }
            Substeps.SECOND_STEP -> {
                startWithDefaults(
                        delegate = SecondSubscribeStepDelegate(
                                context = requireActivity(),
                                dispatcher = getDispatcherProvider(),
                                viewModel = viewModel,
                                navigationConfiguration = getNavigationConfiguration(),
                        )
                )
            }
            Substeps.THIRD_STEP -> {
                startWithDefaults(
                        delegate = ThirdSubscribeStepDelegate(
                                context = requireActivity(),
                                dispatcher = getDispatcherProvider(),
                                viewModel = viewModel,
                                navigationConfiguration = getNavigationConfiguration(),
                        )
                )
            }
            Substeps.FOURTH_STEP -> {
                startWithDefaults(
                        delegate = FourthSubscribeStepDelegate(
                                context = requireActivity(),
                                dispatcher = getDispatcherProvider(),
                                viewModel = viewModel,
                                navigationConfiguration = getNavigationConfiguration(),
                        )
                )
            }
            Substeps.FIFTH_STEP -> {
                startWithDefaults(
                        delegate = FifthSubscribeStepDelegate(
                                context = requireActivity(),
                                dispatcher = getDispatcherProvider(),
                                viewModel = viewModel,
                                navigationConfiguration = getNavigationConfiguration(),
                        )
                )
            }
        }
    }

    /**
     * Supplied as the second type argument of the base fragment, and each constant is paired with
     * exactly one delegate class in showSubstep.
     */
    enum class Substeps {
        FIRST_STEP,
        SECOND_STEP,
        THIRD_STEP,
        FOURTH_STEP,
        FIFTH_STEP,
    }
}
