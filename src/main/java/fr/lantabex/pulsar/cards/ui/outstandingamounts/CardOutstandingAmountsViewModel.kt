/*
 * Drives the card outstanding-amounts screen by showing the current card and then a list of its
 * transactions narrowed by filters and a search query. The query and filters live as mutable
 * view-model state, and every change to either goes through loadTransactions. That method asks the
 * repository for fresh data only when the period changes or a reload is forced, then rebuilds the
 * rows locally from the stored filters and query. Clicks on a transaction or on the filter button
 * become navigation effects rather than state.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts

import fr.lantabex.pulsar.sdk.utils.date.formatDate
import androidx.annotation.StringRes
import fr.lantabex.pulsar.accountssdk.domain.repository.TransactionClassicBapiRepository
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.cards.domain.usecase.CardDataProvider
import fr.lantabex.pulsar.cards.domain.usecase.CardTransactionsProvider
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.cards.ui.model.card.toCardUi
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionModel
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import kotlinx.coroutines.rx3.await

internal class CardOutstandingAmountsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val cardDataProvider: CardDataProvider,
    private val configuration: PulsarConfiguration,
    private val transactionsRepository: TransactionClassicBapiRepository,
    private val cardTransactionsProvider: CardTransactionsProvider,
    private val tagManager: TagManager,
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {
    /**
     * Search text reapplied on every rebuild; it persists across filter changes.
     */
    private var query = ""
    /**
     * Last applied filters; loadTransactions compares its argument's period against this one to
     * decide whether to fetch.
     */
    private var filters = CardTransactionFilters()

    fun onTransactionClick(transactionId: String) = execute {
        sendEffect(CardOutstandingAmountsEffect.GoToTransactionDetails(transactionId))
    }

    /**
     * Records the page-load event synchronously, then emits the card state inside execute.
     */
    fun start() {
        tagManager.trackEvent("moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_encourscarte_historiquefacturette")
        execute {
            emitState(CardOutstandingAmountsState.DisplayCard(cardDataProvider.currentCard().toCardUi()))
        }
    }

    fun onFilterClicked() = execute {
        sendEffect(CardOutstandingAmountsEffect.GoToFilterSelection(filters))
    }

    /**
     * Passes the unchanged filters, so the period matches and no fetch happens; only the local
     * filtering reruns with the new query.
     */
    fun onQueryChanged(query: String) {
        this.query = query
        loadTransactions(filters)
    }

    fun loadTransactions(newFilters: CardTransactionFilters, forceLoad: Boolean = false) = execute({
        // With default filters, a first call that keeps the default period and omits forceLoad
        // skips the fetch entirely.
        if (newFilters.period != filters.period || forceLoad) {
            // The account key joins bank code and card id with a hyphen, for example bank "B" and
            // card "7" give "B-7".
            val result = transactionsRepository.getTransactions(
                "${configuration.bankInfo.bankCode}-${cardDataProvider.currentCard().cardId}",
                newFilters.period.code,
                0,
            ).await()
            cardTransactionsProvider.updateFilters(newFilters.period, result.second)
        }
        // Assigned only after the period comparison and fetch, because buildTransactionItems reads
        // this field.
        filters = newFilters
        emitState(
            CardOutstandingAmountsState.DisplayTransactions(
                buildTransactionItems(),
                filters.isActive,
            ),
        )
    }, {
        // On failure, apply the new filters but keep the current period
        filters = newFilters.copy(period = filters.period)
        cardTransactionsProvider.updateFilters(filters.period)
        emitState(
            CardOutstandingAmountsState.DisplayTransactions(
                buildTransactionItems(),
                filters.isActive,
            ),
        )
    })

    /**
     * Puts an optional period header first and the detail rows after it; when nothing matches,
     * returns only EmptyList and drops the header.
     */
    private suspend fun buildTransactionItems(): List<TransactionModel> {
        val items: MutableList<TransactionModel> = mutableListOf()
        // Header
        val summary = cardDataProvider.currentCard().outstandingAmounts.firstOrNull { it.period == filters.period }
        if (summary != null) {
            // The match above means this is null only when filters.period is itself null.
            val period = summary.period ?: IncurPeriod.CURRENT_MONTH
            val date = summary.date
            val debitDate = date?.formatDate()
            items.add(
                TransactionModel.TransactionSectionHeader(
                    sectionHeaderTitle = periodLabelRes(period),
                    sectionDate = debitDate,
                )
            )
        }
        // Detail
        val transactions = cardTransactionsProvider.filterTransactions(filters, query)
        if (transactions.isEmpty()) {
            return listOf(TransactionModel.EmptyList)
        }
        // Missing label, date, amount or id become empty strings rather than skipping the row.
        transactions.forEach { light ->
            items.add(
                TransactionModel.TransactionDetail(
                    transactionLabel = light.label ?: "",
                    transactionDate = light.date?.formatDate() ?: "",
                    transactionAmount = light.amount?.formatted() ?: "",
                    transactionId = light.id ?: "",
                ),
            )
        }
        return items
    }

    @StringRes
    private fun periodLabelRes(period: IncurPeriod): Int = if (period == IncurPeriod.PREVIOUS_MONTH) {
        R.string.outstanding_amounts_previous_month
    } else {
        R.string.outstanding_amounts_current_month
    }
}
