/*
 * Drives the documents menu screen. start tracks the documents title through the tag manager and
 * shows the use case's menu list. Each tile click is then routed to the view by its navigation
 * key. The IBAN entry first loads documents behind a loading indicator, and the digital entry
 * swaps its key according to CGU acceptance.
 */
package fr.lantabex.pulsar.documents.ui.main

import fr.lantabex.pulsar.accountssdk.domain.model.RibIbanChoiceEntity
import fr.lantabex.pulsar.documents.domain.usecase.DocumentsBaseUseCase
import fr.lantabex.pulsar.documents.ui.main.adapter.DocumentsMenu
import fr.lantabex.pulsar.sdk.ui.AbstractPresenter
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider

class DocumentsMainPresenter(
    scheduler: SchedulerProvider,
    private val useCase: DocumentsBaseUseCase,
    private val tagManager: TagManager
) : AbstractPresenter<DocumentsMainContract.View>(scheduler), DocumentsMainContract.Presenter {

    /**
     * Turns any load failure into an empty list, so the IBAN click still reaches the view, just
     * with no ids.
     */
    private val emptyListOnError = { _: Throwable -> emptyList<RibIbanChoiceEntity>() }

    override fun onMenuItemClicked(item: DocumentsMenu) {
        when (item.navigationKey) {
            NavigationKey.DOCS_IBAN_LIST -> {
                view().showLoading()
                // Entries with a null id are passed on as empty strings, so the list keeps one
                // string per loaded entry.
                useCase.loadDocuments()
                    .onErrorReturn(emptyListOnError)
                    .execute { list -> view().handleClick(item.navigationKey, list.map { it.id.orEmpty() }) }
            }
            // If the CGU are accepted, the view gets DOCS_DIGITAL_ENROLMENT; otherwise the same
            // DOCS_DIGITAL key is handed back.
            NavigationKey.DOCS_DIGITAL -> useCase.observeCguAcceptance().execute { isCguAccepted ->
                view().handleClick(
                    if (isCguAccepted) NavigationKey.DOCS_DIGITAL_ENROLMENT else NavigationKey.DOCS_DIGITAL
                )
            }
            else -> view().handleClick(item.navigationKey)
        }
    }

    override fun start() {
        super.start()
        tagManager.trackEvent(useCase.documentsTitle)
        view().showMenuItems(useCase.getDocumentList())
    }
}
