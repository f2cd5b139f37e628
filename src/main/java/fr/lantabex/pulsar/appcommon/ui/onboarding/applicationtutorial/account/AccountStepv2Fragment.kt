/*
 * Hosts the account step of the application tutorial as a fragment that turns each Substeps value
 * into a view delegate. Its view model and helpers come from Koin, with the view model resolved
 * through accountQualifier. When showSubstep receives a substep, it builds the matching delegate
 * from the same activity, dispatcher, view model, configuration, image loader and navigation
 * configuration, then hands it to startWithDefaults. Each call creates a fresh delegate, so no
 * delegate state carries over between substeps.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.accountQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Account step of the application tutorial, made of five substeps.
 */
class AccountStepv2Fragment :
    BaseTutorialStepV2Fragment<AccountStep, AccountStepv2Fragment.Substeps>() {

    /**
     * Each constant maps to its own delegate in showSubstep. That when must cover every
     * constant, so a new substep needs a branch there.
     */
    enum class Substeps {
        FIRST_STEP,
        SECOND_STEP,
        THIRD_STEP,
        FOURTH_STEP,
        FIFTH_STEP
    }

    /**
     * Koin's viewModel delegate resolves this lazily, scoped to the fragment, and the same
     * instance goes to every delegate, so all five substeps report progress to one view model.
     */
    override val viewModel: TutorialStepViewModel by viewModel(qualifier = accountQualifier)

    /**
     * These fields are injected lazily, so Koin resolves them on first read, which happens when
     * showSubstep builds a delegate.
     */
    private val dispatcherProvider: DispatcherProvider by inject()
    private val navigationConfiguration: NavigationConfiguration by inject()

    private val imageLoader: ImageLoader by inject()

    /**
     * This method calls requireActivity, which throws if the fragment is not attached, so it must
     * run while the fragment is attached to an activity. The when is exhaustive over the enum.
     */
    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            Substeps.FIRST_STEP -> {
                // Only this branch passes an explicit layoutRes, using the first step's own
                // layout.
                startWithDefaults(
                    layoutRes = R.layout.app_tutorial_account_first_step,
                    delegate = FirstAccountStepDelegate(
                        requireActivity(),
                        dispatcherProvider,
                        viewModel,
                        getPulsarConfiguration(),
                        imageLoader,
                        navigationConfiguration
                    )
                )
            }
            Substeps.SECOND_STEP -> {
                // With layoutRes omitted, startWithDefaults uses its own default layout for this
                // substep and for the third, fourth and fifth ones.
                startWithDefaults(
                    delegate = SecondAccountStepDelegate(
                        requireActivity(),
                        dispatcherProvider,
                        viewModel,
                        getPulsarConfiguration(),
                        imageLoader,
                        navigationConfiguration
                    )
                )
            }
            Substeps.THIRD_STEP -> {
                startWithDefaults(
                    delegate = ThirdAccountStepDelegate(
                        requireActivity(),
                        dispatcherProvider,
                        viewModel,
                        getPulsarConfiguration(),
                        imageLoader,
                        navigationConfiguration
                    )
                )
            }
            Substeps.FOURTH_STEP -> {
                startWithDefaults(
                    delegate = FourthAccountStepDelegate(
                        requireActivity(),
                        dispatcherProvider,
                        viewModel,
                        getPulsarConfiguration(),
                        imageLoader,
                        navigationConfiguration
                    )
                )
            }
            // This delegate sets isAutoAdvance to false, so this substep is completed only through
            // its navigation callback.
            Substeps.FIFTH_STEP -> {
                startWithDefaults(
                    delegate = FifthAccountStepDelegate(
                        requireActivity(),
                        dispatcherProvider,
                        viewModel,
                        getPulsarConfiguration(),
                        imageLoader,
                        navigationConfiguration
                    )
                )
            }
        }
    }
}
