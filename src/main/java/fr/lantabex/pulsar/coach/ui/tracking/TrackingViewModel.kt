/*
 * Works out the spending of one account over the month held by PeriodManager and emits it as rows
 * for the tracking list. fetch reads history pages until it reaches an earlier month and keeps the
 * transactions dated in the selected month. It sums the positive ones as income and keeps the
 * negative ones as spending. showRows then rebuilds every row from this stored state: the balance,
 * the categories with their shares and payees, and a running-total chart per category. The
 * selection handlers only toggle state and call showRows, so they never load again.
 */
package fr.lantabex.pulsar.coach.ui.tracking

import androidx.annotation.StringRes
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryImprovedUseCase
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionType
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodManager
import fr.lantabex.pulsar.coach.ui.tracking.adapter.CategorySpending
import fr.lantabex.pulsar.coach.ui.tracking.adapter.ChartLine
import fr.lantabex.pulsar.coach.ui.tracking.adapter.PayeeSpending
import fr.lantabex.pulsar.coach.ui.tracking.adapter.Payment
import fr.lantabex.pulsar.coach.ui.tracking.adapter.TrackingRow
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import kotlinx.coroutines.rx3.await
import java.time.YearMonth
import kotlin.math.roundToInt

/**
 * The spending of the account [accountId] over the period the [periodManager] holds: its total,
 * per category (the transactions' kind) and per payee, and day by day on a chart. Selections
 * change what is opened or marked without loading again.
 */
class TrackingViewModel(
    dispatcherProvider: DispatcherProvider,
    private val transactionHistoryUseCase: TransactionHistoryImprovedUseCase,
    private val periodManager: PeriodManager,
    private val accountId: String,
) : BaseViewModel<TrackingState, Effect>(dispatcherProvider, TrackingState.Loading(false)) {

    /**
     * The month the stored transactions belong to. Each fetch compares it with the manager's month
     * to tell whether the selections still apply.
     */
    private var period: YearMonth = periodManager.selectedPeriod
    /**
     * Holds only the outgoing transactions of the period; income is kept apart as a sum.
     */
    private var transactions: List<Spending> = emptyList()
    private var income = Amount()
    /**
     * The category whose payees are opened, as its string resource id, or null when none is open.
     */
    @StringRes private var selectedCategory: Int? = null
    /**
     * Categories whose chart line is hidden. Unlike the other selections, this set survives a
     * change of month.
     */
    private val hiddenCategories = mutableSetOf<Int>()
    private var selectedPayee: String? = null
    /**
     * Ids of the payments marked on the chart.
     */
    private var markedPayments: Set<String> = emptySet()

    fun load() = fetch(isAction = false)

    fun reload() = fetch(isAction = true)

    fun onCategorySelected(@StringRes category: Int) {
        // Selecting the open category again closes it, because takeUnless gives null when the new
        // value equals the current one.
        selectedCategory = category.takeUnless { it == selectedCategory }
        showRows()
    }

    /** Marks the payments of a category's payee on the chart, or clears them when marked already. */
    fun onSubcategorySelected(subcategory: PayeeSpending) = mark(subcategory.payments.map { it.id }.toSet())

    fun onLegendSelected(@StringRes category: Int) {
        // Toggles the category: remove returns false when the category was shown, and then it is
        // added to the hidden set.
        if (!hiddenCategories.remove(category)) hiddenCategories += category
        showRows()
    }

    /**
     * Chart values are floats. They go back through Amount so the axis is formatted like the rows.
     */
    fun formatYLabel(value: Float): String = Amount(value.toDouble()).formatted()

    fun onPayeeSelected(payee: String) {
        // Works the same as categories: picking the selected payee again clears it.
        selectedPayee = payee.takeUnless { it == selectedPayee }
        showRows()
    }

    fun onPaymentSelected(payment: Payment) = mark(setOf(payment.id))

    private fun mark(payments: Set<String>) {
        // The sets are compared by content. Picking the same payments again unmarks them; picking
        // others replaces the marks. For example, marking a payee with payments a and b, then
        // picking payment a, leaves only a marked.
        markedPayments = if (payments == markedPayments) emptySet() else payments
        showRows()
    }

    private fun fetch(isAction: Boolean) = execute {
        // Emitted before anything loads; isAction tells the screen which loader to show.
        emitState(TrackingState.Loading(isAction))
        val selected = periodManager.selectedPeriod
        // YearMonth keeps the year, so the same month of another year does not match.
        val inPeriod = fetchUpTo(selected).filter { YearMonth.from(it.date) == selected }
        // The selections refer to the previous month's transactions, so they are cleared only when
        // the month changed. A reload of the same month keeps them.
        if (selected != period) {
            selectedCategory = null
            selectedPayee = null
            markedPayments = emptySet()
        }
        period = selected
        // Income is the sum of positive amounts. A zero amount counts neither as income nor as
        // spending.
        income = inPeriod.filter { it.amount.amount > 0 }.fold(Amount()) { sum, it -> sum + it.amount }
        // Spending keeps its negative sign here; the totals take absolute values later.
        transactions = inPeriod.filter { it.amount.amount < 0 }
        showRows()
    }

    /** The account's dated transactions, page after page until one older than [period] or the last page. */
    private suspend fun fetchUpTo(period: YearMonth): List<Spending> {
        // Pages are numbered from 0.
        var page = 0
        while (true) {
            val (hasMore, items) = transactionHistoryUseCase.getImprovedTransactionsHistory(accountId, page).await()
            // toSpending drops transactions that lack a date or an amount.
            val dated = items.mapNotNull { it.toSpending() }
            // A page with no dated transaction never ends the loop through the date test; only
            // hasMore being false does.
            if (!hasMore || dated.any { YearMonth.from(it.date) < period }) return dated
            page++
        }
    }

    private fun showRows() {
        // Expenses are the positive sum of all spending: -20 and -30 give 50.
        val expenses = transactions.fold(Amount()) { sum, it -> sum + it.amount.abs }
        val rows = mutableListOf(TrackingRow.Options(period), TrackingRow.Balance(expenses, income))
        // With no spending, the rows stop after the period and balance rows with a not-available
        // message, and no chart is built.
        if (transactions.isEmpty()) {
            rows += TrackingRow.NotAvailable(R.string.coach_tracking_not_available)
        } else {
            // Groups by category string id; the list is then ordered by total, largest first.
            val categories = transactions.groupBy { it.category }.map { (category, spending) ->
                val total = spending.total()
                // The share is the category's percentage of all expenses, rounded to the nearest
                // whole number: 20 of 30 gives 66.67, so 67. With three equal categories each gets
                // 33, so the shares can add up to 99. expenses is above zero here because each
                // kept amount is negative.
                CategorySpending(category, total, (100 * total.amount / expenses.amount).roundToInt(), spending.byPayee())
            }.sortedByDescending { it.total.amount }
            rows += TrackingRow.Section(R.string.coach_tracking_categories)
            // selectedCategory tells the details row which category to open.
            rows += TrackingRow.PeriodDetails(categories, selectedCategory)
            rows += TrackingRow.Section(R.string.coach_tracking_payees)
            // The chart gets one point per day of the month and one line per category, in the same
            // order as the details. It also gets the payees of the whole period and the selected
            // payee.
            rows += TrackingRow.LineChart(period.lengthOfMonth(), categories.map { chartLine(it.category) }, transactions.byPayee(), selectedPayee)
        }
        emitState(TrackingState.Result(rows))
    }

    private fun chartLine(@StringRes category: Int): ChartLine {
        val spending = transactions.filter { it.category == category }
        // Keeps a running total, so each day's value adds that day's spending to all earlier days
        // and the line never goes down. For example, 10 spent on day 1 and 5 on day 3 give 10, 10,
        // 15 and so on.
        var sum = 0f
        val values = (1..period.lengthOfMonth()).map { day ->
            sum += spending.filter { it.date.dayOfMonth == day }.sumOf { -it.amount.amount }.toFloat()
            sum
        }
        // Marks are zero-based day indexes that match values. Two marked payments on the same day
        // give one mark.
        val marks = spending.filter { it.id in markedPayments }.map { it.date.dayOfMonth - 1 }.distinct()
        // The line is visible unless the legend has hidden its category.
        return ChartLine(category, values, category !in hiddenCategories, marks)
    }

    /**
     * Sums absolute amounts, so every total is positive.
     */
    private fun List<Spending>.total() = fold(Amount()) { sum, it -> sum + it.amount.abs }

    /**
     * Groups by label and orders by total, largest first. Each payee keeps its payments with their
     * ids, which mark compares, and with positive amounts.
     */
    private fun List<Spending>.byPayee() = groupBy { it.payee }.map { (payee, spending) ->
        PayeeSpending(payee, spending.total(), spending.map { Payment(it.id, it.date, it.amount.abs) })
    }.sortedByDescending { it.total.amount }

    /**
     * A transaction reduced to what the tracking needs; category is a string resource id.
     */
    private class Spending(val id: String, val date: java.time.LocalDate, val amount: Amount, val payee: String, @StringRes val category: Int)

    private fun TransactionImproved.toSpending(): Spending? {
        /**
         * Uses originalDate, then accountingDate. With neither, the transaction is skipped.
         */
        val date = originalDate ?: accountingDate ?: return null
        /**
         * Uses netAmount, then amount. With neither, the transaction is skipped.
         */
        val amount = netAmount ?: amount ?: return null
        /**
         * id falls back to reference. A missing label becomes an empty name, so all such
         * transactions share one payee.
         */
        return Spending(id ?: reference, date, amount, label.orEmpty(), type.category())
    }

    /** The category of a transaction's kind: the label of its outgoing kind. */
    @StringRes
    private fun TransactionType.category(): Int = when (this) {
        // The in and out kinds of one family map to one label, so a category groups a family
        // whatever its direction.
        TransactionType.CardPaymentOut, TransactionType.CardPaymentIn -> R.string.transaction_type_card_payment_out
        TransactionType.CardRefund -> R.string.transaction_type_card_refund_out
        TransactionType.ChequeIssued -> R.string.transaction_type_cheque_issued
        TransactionType.ChequeDeposit -> R.string.transaction_type_cheque_deposit
        TransactionType.DirectDebitOut, TransactionType.DirectDebitIn -> R.string.transaction_type_direct_debit_out
        // All six transfer kinds fall into the single transfer category.
        TransactionType.TransferOut, TransactionType.TransferOutInternal, TransactionType.TransferOutExternal,
        TransactionType.TransferIn, TransactionType.TransferInInternal, TransactionType.TransferInExternal -> R.string.transaction_type_transfer_out
        TransactionType.MoneyWithdrawal -> R.string.transaction_type_money_withdrawal
        TransactionType.MoneyDeposit -> R.string.transaction_type_money_deposit
        TransactionType.LoanOut, TransactionType.LoanIn -> R.string.transaction_type_loan
        TransactionType.DomiciliedBills -> R.string.transaction_type_domiciled_bills_out
        TransactionType.RecoveredBillOfExchange -> R.string.transaction_type_recovered_bill_of_exchange_out
        TransactionType.ChargesAndReversals -> R.string.transaction_type_charges_and_reversals_out
        TransactionType.Others -> R.string.transaction_type_others_out
    }
}
