/*
 * Configures the first of two bullet positions in the extra-menu tutorial on top of
 * ExtraTutorialTemplateV2, passing every constructor argument on unchanged. It picks the menu row
 * to focus by matching each adapter item's title against a localized string. Its anchor is a view
 * that shows only a title, with a centered arrow.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.extra

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuItem
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.ExtraStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider

internal class FirstStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration,
    extraMenuHelper: ExtraMenuHelper,
) : ExtraTutorialTemplateV2<ExtraStep, ExtraStepFragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    configuration,
    navigationConfiguration,
    extraMenuHelper,
) {

    // Index of the menu item whose title matches the tutorial target, or -1 if absent
    private val positionLazy = lazy {
        // Because targetPosition reads .value when the object is built, this search runs during
        // construction, so recyclerAdapter must already hold its items at that point. Any item
        // whose model is not an ExtraMenuItem makes the cast throw ClassCastException.
        recyclerAdapter.items.indexOfFirst {
            val item = it.model as ExtraMenuItem
            item.title == context.getString(R.string.extra_menu_tutorial_target_title)
        }
    }

    override val targetPosition = positionLazy.value

    override fun createAnchorView(context: Context): AnchorView {
        // Inflates a fresh binding on each call and shows only the title by setting the
        // description to GONE. It then wraps the binding's root in an AnchorView.
        return AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context)).apply {
            title.setText(R.string.extra_tutorial_first_step_title)
            description.visibility = View.GONE
        }.let { AnchorView(it.root, ArrowPosition.CENTER) }
    }

    override val bulletCount = 2

    /**
     * The index is zero-based, so with bulletCount 2, index 0 marks the first of the two
     * positions.
     */
    override val selectedBulletIndex = 0
}
