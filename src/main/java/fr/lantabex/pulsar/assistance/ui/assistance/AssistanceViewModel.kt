/*
 * Loads the assistance screen data for one anchor and turns it into a list of display entries. The
 * view model starts in Loading. Then start() runs inside execute, records an analytics event and
 * fetches the anchor through the repository. It finishes by emitting ShowContent with three header
 * entries followed by one FAQ entry per id.
 */
package fr.lantabex.pulsar.assistance.ui.assistance

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.domain.repository.AssistanceRepository
import fr.lantabex.pulsar.assistance.ui.assistance.AssistanceState.Loading
import fr.lantabex.pulsar.assistance.ui.assistance.AssistanceState.ShowContent
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.ui.adapters.IconData

internal class AssistanceViewModel internal constructor(
    dispatcherProvider: DispatcherProvider,
    private val repository: AssistanceRepository,
    private val anchorId: String,
    private val tagManager: TagManager
) : BaseViewModel<AssistanceState, Effect>(
    dispatcherProvider = dispatcherProvider,
    initialState = Loading
) {
    fun start() = execute {
        tagManager.trackEvent("assistantIA_application_Pageload_assistantIA_accueilassistant")
        val anchor = repository.getAnchorInformation(anchorId)
        // Header entries always come first, so an anchor with two FAQ ids yields five entries:
        // image, title, search, then the two FAQs.
        emitState(ShowContent(createHeaderEntries(anchor.placeholder) + anchor.faqs.toFaqEntries()))
    }

    /**
     * Each FAQ id becomes a string factory, and every FAQ entry gets the same FAQ icon.
     */
    private fun List<String>.toFaqEntries() = map { faqId ->
        AssistanceEntry.Faq(faqId.toStringFactory(), IconData(R.drawable.ic_faq))
    }

    private fun createHeaderEntries(placeholder: String): List<AssistanceEntry> = listOf(
        AssistanceEntry.Image(),
        AssistanceEntry.Title(stringFactoryOf(R.string.assistance_title)),
        AssistanceEntry.Search(placeholder)
    )
}
