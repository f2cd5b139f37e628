/*
 * Runs the extra tutorial as four substeps: for each Substeps value, showSubstep builds a matching
 * delegate and passes it to the base fragment's startWithDefaults. All four delegates receive the
 * same Koin-provided dispatcher, navigation configuration and menu helper. They also share the one
 * view model resolved under extraQualifier, so their progress calls reach a single state holder.
 * Only the last substep also supplies an overlay layout.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extra

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.extraQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtraStepv2Fragment :
    BaseTutorialStepV2Fragment<ExtraStep, ExtraStepv2Fragment.Substeps>() {

    /**
     * Resolved lazily under extraQualifier; this one instance is handed to every delegate built in
     * showSubstep.
     */
    override val viewModel: TutorialStepViewModel by viewModel<TutorialStepViewModel>(extraQualifier)
    /**
     * Koin injection is lazy, so these three are first resolved when showSubstep builds a
     * delegate.
     */
    private val dispatcherProvider by inject<DispatcherProvider>()
    private val navigationConfiguration by inject<NavigationConfiguration>()
    private val extraMenuHelper by inject<ExtraMenuHelper>()

    /**
     * Builds a fresh delegate on every call. requireActivity throws if the fragment is not
     * attached, so this must only run while attached. getPulsarConfiguration is read again for
     * each delegate rather than cached.
     */
    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            Substeps.FIRST_STEP -> startWithDefaults(
                delegate = FirstExtraStepDelegate(
                    context = requireActivity(),
                    dispatcher = dispatcherProvider,
                    viewModel = viewModel,
                    configuration = getPulsarConfiguration(),
                    navigationConfiguration = navigationConfiguration,
                    extraMenuHelper = extraMenuHelper,
                ),
            )
            Substeps.SECOND_STEP -> startWithDefaults(
                delegate = SecondExtraStepDelegate(
                    context = requireActivity(),
                    dispatcher = dispatcherProvider,
                    viewModel = viewModel,
                    configuration = getPulsarConfiguration(),
                    navigationConfiguration = navigationConfiguration,
                    extraMenuHelper = extraMenuHelper,
                ),
            )
            Substeps.THIRD_STEP -> startWithDefaults(
                delegate = ThirdExtraStepDelegate(
                    context = requireActivity(),
                    dispatcher = dispatcherProvider,
                    viewModel = viewModel,
                    configuration = getPulsarConfiguration(),
                    navigationConfiguration = navigationConfiguration,
                    extraMenuHelper = extraMenuHelper,
                ),
            )
            // The only branch passing overlayViewResId, pairing the extra_tutorial_overlay layout
            // with the delegate whose attachOverlay fills that overlay's text and buttons.
            Substeps.FOURTH_STEP -> startWithDefaults(
                overlayViewResId = R.layout.extra_tutorial_overlay,
                delegate = FourthExtraStepDelegate(
                    context = requireActivity(),
                    dispatcher = dispatcherProvider,
                    viewModel = viewModel,
                    configuration = getPulsarConfiguration(),
                    navigationConfiguration = navigationConfiguration,
                    extraMenuHelper = extraMenuHelper,
                ),
            )
        }
    }

    /**
     * Each constant has its own branch in showSubstep, so a new constant also needs a branch and a
     * delegate there.
     */
    enum class Substeps {
        FIRST_STEP,
        SECOND_STEP,
        THIRD_STEP,
        FOURTH_STEP,
    }
}
