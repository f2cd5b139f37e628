/*
 * Sets up the first substep of the transfer tutorial. It subclasses the focus-on-main-screen
 * transfer delegate and overrides only the bullet settings. Every constructor argument is passed
 * unchanged to that base class.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transfer

import android.content.Context
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TransferStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.transfer.TransferFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class FirstTransferStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : TransferFocusMainScreenStepDelegate<TransferStep, TransferStepv2Fragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration
) {
    /**
     * The count of 11 matches the second step. The selected index is 2 here and 3 there. Here
     * bullets sit below the description, while the next two steps put them above.
     */
    override val bulletCount: Int = 11
    override val isBulletsAboveDescription: Boolean = false
    override val selectedBulletIndex: Int = 2

}
