/*
 * Sets up an account tutorial substep only through overrides of AccountsTutorialTemplateV2. It
 * supplies no anchor view and fixes the bullet layout, focus margin, content view id and texts as
 * constants. Nothing here calls the view model, which is passed straight to the base class.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.account

import android.content.Context
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.AccountStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.account.AccountsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader

internal class FourthAccountStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    imageLoader: ImageLoader,
    navigationConfiguration: NavigationConfiguration,
) : AccountsTutorialTemplateV2<AccountStep, AccountStepv2Fragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    imageLoader,
    navigationConfiguration,
) {

    /**
     * Returns null for any context, so this step builds no anchor view, unlike the second step,
     * which inflates one.
     */
    override fun createAnchorView(context: Context): AnchorView? {
        return null
    }

    /**
     * Computed once at construction: Paddings.horizontalFocusMargin is converted from dp to
     * pixels, then to Float. The second step uses the same value.
     */
    override val marginHorizontalFocus: Float = dpToPx(Paddings.horizontalFocusMargin).toFloat()

    /**
     * Same count as the third step, which selects index 0 where this step selects index 1.
     */
    override val bulletCount: Int = 11

    /**
     * true here, while the third step sets false, so these two steps place the bullets on opposite
     * sides of the description.
     */
    override val isBulletsAboveDescription: Boolean = true

    override val contentViewId: Int = R.id.I

    override val selectedBulletIndex: Int = 1

    override val titleRes: Int = R.string.w1

    override val descriptionRes: Int = R.string.u1

}
