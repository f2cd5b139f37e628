package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips

import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.BaseTutorialStepV2Fragment
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import org.koin.android.ext.android.inject

/**
 * The news and tips step over the accounts synthesis: one substep that points at the news and
 * tips section. The aggregation entry shows when aggregation is on.
 */
abstract class BaseNewsAndTipsSynthesisStepFragment<T : DisplayableStep> :
    BaseTutorialStepV2Fragment<T, BaseNewsAndTipsSynthesisStepFragment.Substeps>() {

    /** Whether back skips the tutorial; when false, back is consumed and the step stays. */
    abstract val isSkippable: Boolean

    private val dispatcherProvider: DispatcherProvider by inject()
    private val navigationConfiguration: NavigationConfiguration by inject()
    private val imageLoader: ImageLoader by inject()

    override fun showSubstep(substeps: Substeps) {
        when (substeps) {
            Substeps.SYNTHESIS -> startWithDefaults(
                delegate = BaseNewsAndTipsStepDelegate<T>(
                    requireActivity(),
                    dispatcherProvider,
                    viewModel,
                    getPulsarConfiguration(),
                    imageLoader,
                    navigationConfiguration,
                    aggregation = getPulsarConfiguration().isFeatureEnabled(AccountsFeatures.DSP2_AGGREGATION)
                )
            )
        }
    }

    override fun onBackPressed(): Boolean = if (isSkippable) super.onBackPressed() else true

    enum class Substeps { SYNTHESIS }
}
