/*
 * Shows a tutorial step over the contact main layout, filled with a fixed demo list of contact
 * sections rather than live data. The recycler adapter is built lazily from the tile helper and
 * the configuration's feature flags. Sections whose feature is off come back as null and are
 * dropped by listOfNotNull. Subclasses set descriptionRes2, and optionally arrowPosition, to get a
 * title-only anchor view. Reselecting the navigation item completes the step through the view
 * model.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common.contact

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialDescriptionBinding
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base.CommonContentTutorialTemplate
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.contact.databinding.ContactMainActivityBinding
import fr.lantabex.pulsar.contact.ui.main.ContactTilesHelper
import fr.lantabex.pulsar.contact.ui.main.adapters.CardBlocking
import fr.lantabex.pulsar.contact.ui.main.adapters.CardBlockingAdapter
import fr.lantabex.pulsar.contact.ui.main.adapters.ContactHub
import fr.lantabex.pulsar.contact.ui.main.adapters.ContactHubAdapter
import fr.lantabex.pulsar.contact.ui.main.adapters.FaqAdapter
import fr.lantabex.pulsar.contact.ui.main.adapters.FrequentlyAskedQuestions
import fr.lantabex.pulsar.contact.ui.main.adapters.Header
import fr.lantabex.pulsar.contact.ui.main.adapters.HeaderAdapter
import fr.lantabex.pulsar.contact.ui.main.adapters.MakeSuggestion
import fr.lantabex.pulsar.contact.ui.main.adapters.ReportBug
import fr.lantabex.pulsar.contact.ui.main.adapters.ReportBugAdapter
import fr.lantabex.pulsar.contact.ui.main.adapters.SuggestionAdapter
import fr.lantabex.pulsar.contact.ui.main.adapters.UsefulNumbers
import fr.lantabex.pulsar.contact.ui.main.adapters.UsefulNumbersAdapter
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter

internal abstract class ContactTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    dispatcher: DispatcherProvider,
    private val contactTilesHelper: ContactTilesHelper,
    private val viewModel: TutorialStepViewModel,
    private val configuration: PulsarConfiguration,
    navigationConfiguration: NavigationConfiguration
) : CommonContentTutorialTemplate<T, Substeps>(context, dispatcher, viewModel, navigationConfiguration) {

    override val selectedMenuItemId: Int = R.id.U
    /**
     * Passes the contact screen's own inflate function reference, not an inflated binding, so the
     * step reuses that layout.
     */
    override val binding = CommonContentTutorialTemplate.Binding(ContactMainActivityBinding::inflate)
    /**
     * Built once on first access and then cached, so the configuration and the tile helper are
     * read only at that moment, and later flag changes are not reflected.
     */
    override val recyclerAdapter by lazy { buildContactAdapter() }

    // Subclasses may provide an arrow position and a title for the anchor view.
    open val arrowPosition: ArrowPosition? = null
    open val descriptionRes2: Int? = null

    /**
     * Reselecting the current navigation item finishes the tutorial step instead of navigating.
     */
    override fun onNavigationItemReselected() {
        viewModel.complete()
    }

    override fun createAnchorView(context: Context): AnchorView? {
        // Returns null when no title resource is set; otherwise the inflated view is wrapped with
        // the subclass arrow or a default of LEFT.
        return descriptionRes2?.let {
            AppTutorialDescriptionBinding.inflate(LayoutInflater.from(context))
                .apply {
                    title.setText(it)
                    // GONE takes no layout space, so the anchor shows only the title.
                    description.visibility = View.GONE
                }
                .root
                .let { AnchorView(it, arrowPosition ?: ArrowPosition.LEFT) }
        }
    }

    private fun buildContactAdapter(): GenericRecyclerViewAdapter<*> {
        return GenericRecyclerViewAdapter(
            listOfNotNull(
                ContactHubAdapter(
                    ContactHub(
                        advisorName = stringFactoryOf(R.string.D),
                        agency = "Mon agence".toStringFactory(),
                        isLoading = false,
                        tiles = contactTilesHelper.buildTiles(),
                        messageCount = 0
                    ),
                    {}
                ) {},
                HeaderAdapter(Header(R.string.F)),
                CardBlockingAdapter(CardBlocking()) {},
                filterByFeature(UsefulNumbersAdapter(UsefulNumbers()) {}, ContactFeatures.USEFUL_NUMBERS),
                HeaderAdapter(Header(R.string.q)),
                filterByFeature(FaqAdapter(FrequentlyAskedQuestions()) {}, ContactFeatures.FREQUENTLY_ASKED_QUESTIONS),
                filterByFeature(ReportBugAdapter(ReportBug()) {}, ContactFeatures.REPORT_BUG),
                filterByFeature(SuggestionAdapter(MakeSuggestion()) {}, ContactFeatures.SUGGESTION)
            )
        )
    }

    // Keeps the adapter only when the given feature is enabled in the configuration.
    private fun <A> filterByFeature(adapter: A, feature: ContactFeatures): A? {
        val isEnabled = configuration.isFeatureEnabled(feature)
        // Each adapter is constructed before this check and discarded when its feature is off. For
        // example, with only REPORT_BUG disabled this returns null, and 7 of the 8 entries remain.
        // With all four filtered features off, only the hub, the two headers and card blocking are
        // left.
        return (adapter.takeIf { isEnabled })
    }
}
