/*
 * Drives the settings step of the quick balance tutorial through the extra-settings tutorial
 * template. It finds the quick balance entry in the settings menu for highlighting and builds the
 * title-only callout drawn next to it. Unlike the extra and home steps, it keeps the template's
 * auto-advance behaviour and adds no tap handling of its own.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra.ExtraSettingsTutorialTemplateV2
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.settings.ui.main.MenuBuilder
import fr.lantabex.pulsar.settings.ui.main.adapters.ActionType
import fr.lantabex.pulsar.settings.ui.main.adapters.LabelDetailEntry

class SettingsStepDelegate(
    context: Context,
    dispatcher: DispatcherProvider,
    viewModel: TutorialStepViewModel,
    menuBuilder: MenuBuilder,
    configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : ExtraSettingsTutorialTemplateV2<SettingsStep, SettingsStepV2Fragment.Substeps>(
    context,
    dispatcher,
    viewModel,
    menuBuilder,
    configuration,
    navigationConfiguration
) {

    // -1 when no quick balance entry is in the menu
    override val targetPosition by lazy {
        // This is the first entry that is a LabelDetailEntry of type QUICK_BALANCE; entries of
        // other types cast to null and never match. It is computed once on first read, so later
        // changes to menuEntries are not reflected.
        menuEntries.indexOfFirst { (it as? LabelDetailEntry)?.type == ActionType.QUICK_BALANCE }
    }

    /**
     * Each call inflates a new view with the description hidden and the arrow centred.
     */
    override fun createAnchorView(context: Context): AnchorView {
        return AnchorView(
            view = AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context))
                .also { it.title.setText(R.string.quick_balance_tutorial_settings_step) }
                .also { it.description.visibility = View.GONE }
                .root,
            arrowPosition = ArrowPosition.CENTER
        )
    }
}
