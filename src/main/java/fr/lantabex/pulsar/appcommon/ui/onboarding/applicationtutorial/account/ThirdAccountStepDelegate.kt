/*
 * Sets up the account tutorial substep built on AccountsFocusMainScreenStepDelegate rather than
 * the template that the other account steps extend. It supplies only bullet settings. The bullet
 * count and selected index are exposed through getters over private fields, and the bullets sit
 * below the description.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account

import android.content.Context
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsFocusMainScreenStepDelegate
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader

internal class ThirdAccountStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration,
) : AccountsFocusMainScreenStepDelegate<AccountStep, AccountStepv2Fragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration,
) {

    /**
     * This is never reassigned in this class, so selectedBulletIndex always returns 0.
     */
    private var selectedIndex = 0

    /**
     * Eleven bullets, the same count the fourth step declares.
     */
    private val bulletsCount = 11

    /**
     * The getter reads bulletsCount on each access; with selectedIndex at 0, index 0 of 11 is the
     * selected one.
     */
    override val bulletCount: Int get() = bulletsCount

    /**
     * false puts the bullets below the description, the opposite of the fourth step's true.
     */
    override val isBulletsAboveDescription: Boolean = false

    override val selectedBulletIndex: Int get() = selectedIndex

}
