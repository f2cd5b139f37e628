/*
 * Shows the accounts step of the navigation tutorial as two substeps. The base fragment calls
 * showSubstep with a Substeps value. Each branch then starts a delegate that shares this
 * fragment's view model, dispatcher provider, image loader and navigation configuration. Koin
 * resolves the view model with accountsQualifier, which picks the accounts-step binding among the
 * tutorial qualifiers.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.accounts

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.AccountsStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.accountsQualifier
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AccountsStepFragment

    : BaseTutorialStepV2Fragment<AccountsStep, AccountsStepFragment.Substeps>() {

    override val viewModel by viewModel<TutorialStepViewModel>(accountsQualifier)
    // These Koin delegates are lazy, so each dependency is resolved on its first access inside
    // showSubstep.
    private val dispatcherProvider by inject<DispatcherProvider>()
    private val navigationConfiguration by inject<NavigationConfiguration>()
    private val imageLoader by inject<ImageLoader>()

    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            // Only the first substep passes layoutRes; the second omits it and takes that
            // parameter's default. requireActivity throws if the fragment is not attached when a
            // substep is shown.
            Substeps.FIRST_STEP -> startWithDefaults(layoutRes = R.layout.tutorial_navigation_accounts_first_step,
                delegate = FirstStepDelegate(context = requireActivity(),
                    dispatcher = dispatcherProvider,
                    viewModel = viewModel,
                    configuration = getPulsarConfiguration(),
                    imageLoader = imageLoader,
                    navigationConfiguration = navigationConfiguration))
            Substeps.SECOND_STEP -> startWithDefaults(
                delegate = SecondStepDelegate(context = requireActivity(),
                    dispatcher = dispatcherProvider,
                    viewModel = viewModel,
                    configuration = getPulsarConfiguration(),
                    imageLoader = imageLoader,
                    navigationConfiguration = navigationConfiguration))
        }
    }

    enum class Substeps {
        FIRST_STEP, SECOND_STEP
    }
}
