/*
 * Hosts the transfer tutorial as three substeps. It maps each Substeps value to a delegate that
 * the base fragment starts with its defaults. Koin supplies the view model under the transfer
 * qualifier. The dispatcher and navigation configuration are injected lazily, so they are resolved
 * on first use inside showSubstep. All three delegates get the same view model instance, so
 * substep progress is tracked in one place.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transfer

import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TransferStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transferQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TransferStepv2Fragment : BaseTutorialStepV2Fragment<TransferStep, TransferStepv2Fragment.Substeps>() {

    /**
     * Declaration order gives ordinals 0 to 2. The when below names each value, so a new value
     * needs its own branch there.
     */
    enum class Substeps {
        FIRST_STEP, SECOND_STEP, THIRD_STEP
    }

    override val viewModel: TutorialStepViewModel by viewModel(qualifier = transferQualifier)
    private val dispatcherProvider: DispatcherProvider by inject()
    private val navigationConfigurationProvider: NavigationConfiguration by inject()

    /**
     * Each call builds a new delegate with requireActivity() as context, which throws
     * IllegalStateException if the fragment is detached. It also reads getPulsarConfiguration() at
     * that moment.
     */
    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            Substeps.FIRST_STEP -> startWithDefaults(
                delegate = FirstTransferStepDelegate(
                    requireActivity(),
                    dispatcherProvider,
                    viewModel,
                    getPulsarConfiguration(),
                    navigationConfigurationProvider
                )
            )
            Substeps.SECOND_STEP -> startWithDefaults(
                delegate = SecondTransferStepDelegate(
                    requireActivity(),
                    dispatcherProvider,
                    viewModel,
                    getPulsarConfiguration(),
                    navigationConfigurationProvider
                )
            )
            Substeps.THIRD_STEP -> startWithDefaults(
                delegate = ThirdTransferStepDelegate(
                    requireActivity(),
                    dispatcherProvider,
                    viewModel,
                    getPulsarConfiguration(),
                    navigationConfigurationProvider
                )
            )
        }
    }
}
