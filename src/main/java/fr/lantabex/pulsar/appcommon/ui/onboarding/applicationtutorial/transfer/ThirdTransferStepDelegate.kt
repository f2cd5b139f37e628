/*
 * Sets up the third transfer substep. It reuses the second step's title and description strings
 * but focuses a different view. It turns off auto-advance and builds an anchored callout. With
 * auto-advance off, this class's way to finish is onNavigationItemReselected, which reports
 * completion to the shared view model. Unlike the other delegates, this one keeps the view model
 * as a private property so that callback can reach it.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.transfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.TransferStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.transfer.TransferTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.Anchor
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class ThirdTransferStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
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

    /**
     * Turned off so the step does not move on by itself and instead waits for the reselect
     * callback below.
     */
    override val isAutoAdvance: Boolean = false
    override val isBulletsAboveDescription: Boolean = true

    override val contentViewId: Int = R.id.J
    override val marginHorizontalFocus: Float = dpToPx(Paddings.horizontalMargin).toFloat()

    /**
     * Reselecting the navigation item marks the current substep as completed in the view model
     * shared with the fragment.
     */
    override fun onNavigationItemReselected() = viewModel.subStepCompleted()

    /**
     * Each call inflates a new description layout with no parent and keeps only the title text. It
     * places the arrow at the centre, anchored to the top centre.
     */
    override fun createAnchorView(context: Context): AnchorView = AnchorView(
        view = AppTutorialDescriptionBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                title.setText(R.string.y1)
                // Set to GONE rather than INVISIBLE, so the hidden description takes no space and
                // the callout fits just the title.
                description.visibility = View.GONE
            }.root,
        arrowPosition = ArrowPosition.CENTER,
        anchor = Anchor.CENTER_TOP
    )
}
