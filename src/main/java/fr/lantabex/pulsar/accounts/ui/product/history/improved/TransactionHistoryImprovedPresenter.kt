/*
 * Loads the account's improved transaction history through the use case and turns it into list
 * rows for the view. The last successful answer is kept in transactions, together with hasNext.
 * Every rendering rebuilds the whole list from that snapshot, whether after a page, after an error
 * or on refreshView. start shows a shimmer only when nothing has loaded yet and then loads
 * currentPage. Moving to another page is up to whoever changes currentPage, since loadPage only
 * reads it.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.improved

import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryImprovedUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.synthesis.SynthesisHelper
import fr.lantabex.pulsar.accounts.ui.model.TransactionLightUIModel
import fr.lantabex.pulsar.accounts.ui.model.toTransactionLightUIModel
import fr.lantabex.pulsar.accounts.ui.product.history.AbstractTransactionHistoryPresenter
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionHistoryImprovedRow
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.AutoPromoHelper
import fr.lantabex.pulsar.accountssdk.configuration.isTransactionDetailEnabled
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.promo.ui.model.Promo
import fr.lantabex.pulsar.promo.utils.PromoTagHelper
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.date.toLongDisplayDate
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import java.util.Optional

/**
 * The account's improved transactions, pages 0 to [currentPage], each day under its date, below
 * the search and filter bar; a loader ends the list while more pages remain. A page that fails
 * leaves the rows already shown and a button to load it again; a first page that fails makes the
 * history unavailable.
 */
internal class TransactionHistoryImprovedPresenter(
    private val accountCoreId: String,
    optionalPromo: Optional<Promo.Contract>,
    private val useCase: TransactionHistoryImprovedUseCase,
    private val configuration: PulsarConfiguration,
    scheduler: SchedulerProvider,
    tagManager: TagManager,
    tagHelper: PromoTagHelper,
    synthesisHelper: SynthesisHelper,
    autoPromoHelper: AutoPromoHelper,
) : AbstractTransactionHistoryPresenter<TransactionHistoryImprovedContract.View>(
    scheduler, configuration, tagManager, tagHelper, synthesisHelper, autoPromoHelper, optionalPromo
), TransactionHistoryImprovedContract.Presenter {

    /**
     * Set from outside through the contract; each answer for it replaces the stored list.
     */
    override var currentPage = 0
    private var hasNext = false
    /**
     * Null means no page has loaded yet, which decides between the unavailable screen and the
     * retry row when a load fails.
     */
    private var transactions: List<TransactionImproved>? = null

    override fun start() {
        // On a restart with data already loaded, the old rows stay on screen until the new answer
        // arrives, instead of flashing the shimmer.
        if (transactions == null) view().showRows(listOf(searchFilterRow(), TransactionHistoryImprovedRow.Shimmering))
        loadPage()
    }

    override fun hasNextPage() = hasNext

    override fun loadPage() {
        useCase.getImprovedTransactionsHistory(accountCoreId, currentPage).execute(onError = { onPageError() }) { (more, page) ->
            hasNext = more
            // The page replaces the stored list rather than being appended to it.
            transactions = page
            refreshView()
            // Every tag flag is false and the account type tag is null, whatever the page holds.
            tag(
                hasDeferrableTransaction = false,
                hasOptimizableTransaction = false,
                canBepromoted = false,
                hasOverdraftAlert = false,
                accountTypeTag = null,
            )
        }
    }

    private fun onPageError() {
        val shown = transactions
        if (shown == null) {
            view().showUnavailable()
        } else {
            // The loader is left out and a LoadMore row carrying the failed page number is added:
            // a failure on page 2 after earlier pages ends the list with LoadMore(2). hasNext
            // itself is left unchanged.
            view().showRows(buildRows(shown, hasMore = false) + TransactionHistoryImprovedRow.LoadMore(currentPage))
        }
    }

    override fun refreshView() {
        // Does nothing before the first page has loaded.
        transactions?.let { view().showRows(buildRows(it, hasNext)) }
    }

    override fun onTransactionLightDetailsSelected(transaction: TransactionLightUIModel) {
        // Rows without an id open nothing.
        transaction.id?.let(view()::openTransactionDetails)
    }

    /**
     * isFilterApplied is always false here, so the filter badge never shows on this screen.
     */
    private fun searchFilterRow() = TransactionHistoryImprovedRow.SearchFilter(
        isFilterEnabled = isTransactionFilterEnabled,
        isFilterApplied = false,
    )

    private fun buildRows(transactions: List<TransactionImproved>, hasMore: Boolean): List<TransactionHistoryImprovedRow> {
        // An empty history shows only the bar and the no-item message, with no loader even when
        // more pages remain.
        if (transactions.isEmpty()) return listOf(searchFilterRow(), TransactionHistoryImprovedRow.NoItem)
        // Read once per build, so every row of this rendering shares the same setting.
        val isDetailEnabled = configuration.isTransactionDetailEnabled()
        // Transactions are grouped by accounting date, falling back to the original date. groupBy
        // keeps first-appearance order, so days follow the order the use case returned them in. A
        // group whose date is null gets no header, and its rows sit under whatever comes before
        // them.
        val days = transactions.groupBy { it.accountingDate ?: it.originalDate }.flatMap { (date, dayTransactions) ->
            listOfNotNull(date?.let { TransactionHistoryImprovedRow.DateHeader(it.toLongDisplayDate().toStringFactory()) }) +
                dayTransactions.map { TransactionHistoryImprovedRow.Transaction(it.toTransactionLightUIModel(), isDetailEnabled) }
        }
        // The loader is appended only while more pages remain.
        return listOf(searchFilterRow()) + days + listOfNotNull(TransactionHistoryImprovedRow.Loader.takeIf { hasMore })
    }
}
