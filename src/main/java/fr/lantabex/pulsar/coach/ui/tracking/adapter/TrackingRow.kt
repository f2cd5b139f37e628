package fr.lantabex.pulsar.coach.ui.tracking.adapter

import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate
import java.time.YearMonth

/** The rows of the spending tracking screen. */
sealed class TrackingRow {

    /** The period's spending ([expenses], positive) and its [income]. */
    data class Balance(val expenses: Amount, val income: Amount) : TrackingRow()

    /** Why there is nothing more to show. */
    data class NotAvailable(@StringRes val message: Int) : TrackingRow()

    /** The period looked at, which opens the period selection. */
    data class Options(val period: YearMonth) : TrackingRow()

    /** The spending per category, the [selectedCategory] opened on its payees (its subcategories). */
    data class PeriodDetails(val categories: List<CategorySpending>, @StringRes val selectedCategory: Int?) : TrackingRow()

    data class Section(@StringRes val title: Int) : TrackingRow()

    /**
     * The spending of each category added up day by day over the period's [days], and the payees,
     * the [selectedPayee] opened on its payments.
     */
    data class LineChart(val days: Int, val lines: List<ChartLine>, val payees: List<PayeeSpending>, val selectedPayee: String?) : TrackingRow()
}

/** A category's spending, its [share] of the period's in percent, and its payees. */
data class CategorySpending(@StringRes val category: Int, val total: Amount, val share: Int, val subcategories: List<PayeeSpending>)

data class PayeeSpending(val name: String, val total: Amount, val payments: List<Payment>)

data class Payment(val id: String, val date: LocalDate, val amount: Amount)

/** A category's spending so far at the end of each day; [marks] are the days of the payments picked out. */
data class ChartLine(@StringRes val category: Int, val values: List<Float>, val isVisible: Boolean, val marks: List<Int>)
