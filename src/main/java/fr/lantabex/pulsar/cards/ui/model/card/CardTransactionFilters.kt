/*
 * Holds parcelable filters for a card's transaction list: a period, an optional date range and an
 * optional amount range. isActive tells whether anything differs from the default current-month,
 * unbounded state. isDateCheck and isAmountCheck each test one TransactionLight, and the caller
 * combines them; the period itself is not tested here.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import android.os.Parcelable
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionLight
import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.sdk.utils.date.isOnOrAfter as isAfterDate
import fr.lantabex.pulsar.sdk.utils.date.isOnOrBefore as isBeforeDate
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orTrue
import java.time.LocalDate
import kotlin.math.abs
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardTransactionFilters(
    val period: IncurPeriod = IncurPeriod.CURRENT_MONTH,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val minimumAmount: Double? = null,
    val maximumAmount: Double? = null
) : Parcelable {

    private val isDateFilterActive: Boolean
        get() = (startDate != null) || (endDate != null)

    private val isAmountFilterActive: Boolean
        get() = (minimumAmount != null) || (maximumAmount != null)

    /**
     * The period counts only when it differs from CURRENT_MONTH, so a default instance is inactive
     * even though it names a period.
     */
    val isActive: Boolean
        get() = (period != IncurPeriod.CURRENT_MONTH) || isDateFilterActive || isAmountFilterActive

    // A missing transaction value or an unset bound counts as passing the filter.
    private fun isAfterStartDate(transaction: TransactionLight): Boolean {
        return transaction.date?.let { date ->
            startDate?.let { startDate ->
                date.isAfterDate(startDate)
            }
        }.orTrue()
    }

    private fun isBeforeEndDate(transaction: TransactionLight): Boolean {
        return transaction.date?.let { date ->
            endDate?.let { endDate ->
                date.isBeforeDate(endDate)
            }
        }.orTrue()
    }

    private fun isOverMinimum(transaction: TransactionLight): Boolean {
        // Compares the absolute value, so a debit of -50.0 with minimumAmount 20.0 passes because
        // 50.0 >= 20.0.
        return transaction.amount?.let { amount ->
            minimumAmount?.let { min ->
                abs(amount.amount) >= min
            }
        }.orTrue()
    }

    private fun isUnderMaximum(transaction: TransactionLight): Boolean {
        // With maximumAmount 100.0, a credit of 150.0 and a debit of -150.0 both fail.
        return transaction.amount?.let { amount ->
            maximumAmount?.let { max ->
                abs(amount.amount) <= max
            }
        }.orTrue()
    }

    /**
     * Both bounds are inclusive; if startDate is after endDate, no dated transaction passes, but
     * undated ones still do.
     */
    fun isDateCheck(transaction: TransactionLight): Boolean {
        return isAfterStartDate(transaction) && isBeforeEndDate(transaction)
    }

    fun isAmountCheck(transaction: TransactionLight): Boolean {
        return isOverMinimum(transaction) && isUnderMaximum(transaction)
    }
}
