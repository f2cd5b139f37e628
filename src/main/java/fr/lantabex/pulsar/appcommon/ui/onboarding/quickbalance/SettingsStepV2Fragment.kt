/*
 * Runs the settings step of the quick balance onboarding as a single-substep tutorial screen. When
 * the base class selects its only substep, it builds a SettingsStepDelegate from the host
 * activity, the shared view model, three Koin-injected collaborators and the inherited
 * pulsarConfiguration, then passes it to startWithDefaults.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.settings.ui.main.MenuBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsStepV2Fragment : BaseTutorialStepV2Fragment<SettingsStep, SettingsStepV2Fragment.Substeps>() {

    enum class Substeps {
        STEP
    }

    /**
     * Resolved through Koin with quickBalanceQualifier, so it binds to the view model registered
     * under that qualifier.
     */
    override val viewModel: TutorialStepViewModel by viewModel(quickBalanceQualifier)

    private val dispatcherProvider by inject<DispatcherProvider>()
    private val menuBuilder by inject<MenuBuilder>()
    private val navigationConfiguration by inject<NavigationConfiguration>()

    override fun onSubstepSelected(substeps: Substeps) {
        when (substeps) {
            // requireActivity throws when the fragment is detached, so this must run while
            // attached.
            Substeps.STEP -> startWithDefaults(
                delegate = SettingsStepDelegate(
                    requireActivity(),
                    dispatcherProvider,
                    viewModel,
                    menuBuilder,
                    pulsarConfiguration,
                    navigationConfiguration
                )
            )
        }
    }

}
