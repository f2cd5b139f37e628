/*
 * Shows a read-only copy of the settings menu as a tutorial step. The entry list is assembled from
 * MenuBuilder sections at construction, with two sections gated on the configuration. The recycler
 * adapter is built from that list the first time the parent template reads recyclerAdapter.
 * Gestures drive the tutorial view model, and row callbacks are empty, so touching entries changes
 * no setting.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.extra

import android.content.Context
import android.view.GestureDetector
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.SwipeListener
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.habilitations.hasNoCardsHolderAccess
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.settings.databinding.SettingsActivityBinding
import fr.lantabex.pulsar.settings.ui.main.MenuBuilder
import fr.lantabex.pulsar.settings.ui.main.SettingsData
import fr.lantabex.pulsar.settings.ui.main.adapters.Header
import fr.lantabex.pulsar.settings.ui.main.adapters.HeaderAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.LabelAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.LabelDetailAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.LabelDetailEntry
import fr.lantabex.pulsar.settings.ui.main.adapters.LabelEntry
import fr.lantabex.pulsar.settings.ui.main.adapters.SettingMenuEntry
import fr.lantabex.pulsar.settings.ui.main.adapters.SwitchDetailAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.SwitchDetailEntry
import fr.lantabex.pulsar.settings.ui.main.adapters.VersionAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.VersionEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * Subclasses supply the step type and its substep enum; the view model is kept so the gesture
 * listener can report progress.
 */
internal abstract class ExtraSettingsTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    dispatcher: DispatcherProvider,
    private val viewModel: TutorialStepViewModel,
    menuBuilder: MenuBuilder,
    private val configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : CommonContentTutorialTemplate<T, Substeps>(context, dispatcher, viewModel, navigationConfiguration) {

    /**
     * Built once at construction, in the order main, habilitation, cards, preferences, footer,
     * with preferences given a freshly constructed SettingsData. It reads configuration, which is
     * set because constructor properties are assigned before this initializer runs.
     */
    val menuEntries: List<SettingMenuEntry> =
        menuBuilder.buildMainMenu() +
                buildHabilitationMenu(menuBuilder) +
                buildCardsMenu(menuBuilder) +
                menuBuilder.buildPreferencesMenu(SettingsData()) +
                menuBuilder.buildFooterMenu()

    override val contentBinding = Binding(SettingsActivityBinding::inflate)
    private val contentViewBinding by lazy { contentBinding.viewBinding }
    /**
     * Created on the first read of recyclerAdapter, so every later read returns the same adapter
     * instance.
     */
    private val adapter by lazy { menuEntries.buildSettingsMenuAdapter() }

    override val recyclerAdapter: GenericRecyclerViewAdapter<ItemAdapter>
        get() = adapter

    override val selectedMenuItemId: Int
        get() = R.id.K

    /**
     * A new listener is created on each read: a click completes the current substep, a next
     * gesture moves to the next step, and both return true to mark the gesture handled.
     */
    override val gestureListener: GestureDetector.OnGestureListener
        get() = SwipeListener(
            onClick = {
                viewModel.subStepCompleted()
                true
            },
            onNext = {
                viewModel.goToNextStep()
                true
            }
        )

    override val animationDuration: Long
        get() = 0L

    /**
     * Set to false, so progress comes from the gesture callbacks above.
     */
    override val isAutoAdvance: Boolean
        get() = false

    /**
     * Maps each entry to the adapter for its concrete type; the when has no else branch, so a new
     * entry type needs its own case here.
     */
    private fun List<SettingMenuEntry>.buildSettingsMenuAdapter(): GenericRecyclerViewAdapter<ItemAdapter> =
        map { menu ->
            when (menu) {
                is Header -> HeaderAdapter(menu)
                is SwitchDetailEntry -> SwitchDetailAdapter(menu) {}
                is LabelDetailEntry -> LabelDetailAdapter(menu) {}
                is LabelEntry -> LabelAdapter(menu) {}
                is VersionEntry -> VersionAdapter(menu)
            }
        }.run {
            GenericRecyclerViewAdapter(this)
        }

    /**
     * Returns the habilitation section only when hasNoCardsHolderAccess is true for this
     * configuration, otherwise an empty list.
     */
    private fun buildHabilitationMenu(menuBuilder: MenuBuilder): List<SettingMenuEntry> =
        if (!hasNoCardsHolderAccess(configuration = configuration)) emptyList()
        else menuBuilder.buildHabilitationMenu(SettingsData())

    /**
     * Uses the same gate as buildHabilitationMenu, so the cards and habilitation sections are
     * always shown or left out together.
     */
    private fun buildCardsMenu(menuBuilder: MenuBuilder): List<SettingMenuEntry> =
        if (!hasNoCardsHolderAccess(configuration = configuration)) emptyList()
        else menuBuilder.buildCardsMenu()
}
