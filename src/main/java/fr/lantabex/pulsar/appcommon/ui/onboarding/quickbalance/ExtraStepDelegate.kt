/*
 * Drives the extra menu step of the quick balance tutorial through the extra-menu tutorial
 * template. It chooses which menu entry to highlight and builds the title-only callout shown
 * beside it. Auto-advance is off, and a tap on the overlay moves the shared TutorialStepViewModel
 * to its next substep, so progress follows the user's click.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.SwipeListener
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

class ExtraStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper
) : ExtraTutorialTemplateV2<ExtraStep, MenuStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration,
    extraMenuHelper
) {

    /**
     * This is the settings feature's index in menuFeatures. A missing feature gives -1, which is
     * clamped to 0, so the first item is targeted instead. Lazy, so it is computed on first read
     * only.
     */
    override val targetPosition by lazy {
        menuFeatures.indexOf(ExtraMenuFeatures.EXTRA_MENU_FEATURE_SETTINGS).coerceAtLeast(0)
    }

    override val isAutoAdvance get() = false

    /**
     * Each call inflates a new binding, shows only the title, hides the description and centres
     * the arrow.
     */
    override fun createAnchorView(context: Context): AnchorView {
        return AnchorView(
            view = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context))
                .also { it.title.setText(R.string.quick_balance_tutorial_extra_step) }
                .also { it.description.visibility = View.GONE }
                .root,
            arrowPosition = ArrowPosition.CENTER
        )
    }

    /**
     * Only onClick is supplied here: it advances exactly one substep and returns true.
     */
    override val gestureListener: GestureDetector.OnGestureListener = SwipeListener(
        onClick = {
            viewModel.nextSubStep()
            true
        }
    )
}
