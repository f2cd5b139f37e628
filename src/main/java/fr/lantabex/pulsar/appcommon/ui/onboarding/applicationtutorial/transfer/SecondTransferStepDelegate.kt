/*
 * Sets up the second transfer-tutorial substep on the V2 template. It gives the title and
 * description strings, the bullet layout, the id of the view to focus and a horizontal focus
 * margin. It returns no anchor view, so unlike the third step it supplies no arrow callout.
 * Anything not overridden here, such as auto-advance, is left to the template.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transfer

import android.content.Context
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TransferStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.transfer.TransferTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class SecondTransferStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : TransferTutorialTemplateV2<TransferStep, TransferStepv2Fragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration
) {
    override val descriptionRes: Int = R.string.d2
    override val titleRes: Int = R.string.f2

    override val isBulletsAboveDescription: Boolean = true
    override val bulletCount: Int = 11
    override val selectedBulletIndex: Int = 3

    override val contentViewId: Int = R.id.N
    /**
     * Converted once, at construction, from the shared horizontal padding to pixels and then to
     * Float. The third step uses the same value.
     */
    override val marginHorizontalFocus: Float = dpToPx(Paddings.horizontalMargin).toFloat()

    /**
     * The template's nullable return type allows this step to have no callout.
     */
    override fun createAnchorView(context: Context): AnchorView? = null
}
