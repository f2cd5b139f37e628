/*
 * Defines the closed set of rows a transaction details list can hold, each variant carrying only
 * the data its own row needs. Because the interface is sealed, a `when` over TransactionDetailsRow
 * must cover every variant, so adding one here forces each such `when` to handle it.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import androidx.annotation.StringRes
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceInput
import fr.lantabex.pulsar.accounts.ui.product.globaloperation.GlobalCardPaymentInput
import fr.lantabex.pulsar.accountssdk.domain.model.CardVisual
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

sealed interface TransactionDetailsRow {

    /**
     * A value class wraps its single Pair, so Amount is a distinct type while the JVM can usually
     * hold just the Pair itself.
     */
    @JvmInline
    value class Amount(val content: Pair<StringFactory, String>) : TransactionDetailsRow

    /**
     * Both halves of the pair are StringFactory here, whereas Amount's second half is a plain
     * String.
     */
    data class Content(
        val content: Pair<StringFactory, StringFactory>,
        val isBold: Boolean,
        val infoHint: StringFactory?,
        val isBlurrable: Boolean
    ) : TransactionDetailsRow

    data class Header(@StringRes val labelResource: Int) : TransactionDetailsRow

    /**
     * coordinates is nullable, so a Location can carry a name and address without a map point.
     */
    data class Location(
        val name: String,
        val address: String,
        val shouldShowHideButton: Boolean,
        val coordinates: MapLocation?
    ) : TransactionDetailsRow

    /**
     * Having no fields, this object and DownloadTransaction are single instances that compare
     * equal only to themselves.
     */
    data object HandleVAT : TransactionDetailsRow

    data object DownloadTransaction : TransactionDetailsRow

    data class Tag(val comment: StringFactory, val icon: Int) : TransactionDetailsRow

    data class Card(
        val cardVisual: CardVisual, val cardInfo: StringFactory, val cardOwner: String
    ) : TransactionDetailsRow

    data class Flag(val isFlagged: Boolean) : TransactionDetailsRow

    /**
     * selectedMonthIndex is a plain Int that this type does not tie to the size of
     * availableMonths.
     */
    data class MonthShift(val availableMonths: List<String>, val selectedMonthIndex: Int) :
        TransactionDetailsRow

    /**
     * With both defaults, DeferredPayment() needs no arguments, and two such instances are equal
     * because data classes compare fields.
     */
    data class DeferredPayment(
        @StringRes val label: Int = R.string.y6, @StringRes val detail: Int = R.string.x6
    ) : TransactionDetailsRow

    data class OptimizedPayment(val id: String, @StringRes val label: Int = R.string.U6) :
        TransactionDetailsRow

    data class Promo(
        val id: String?,
        @StringRes val title: Int = R.string.X6,
        @StringRes val description: Int = R.string.V6
    ) : TransactionDetailsRow

    /**
     * input is nullable here, while GlobalCardRemittance requires its input.
     */
    data class GlobalOperation(
        val transactionId: String, val input: GlobalCardPaymentInput?
    ) : TransactionDetailsRow

    data class GlobalCardRemittance(
        val input: GlobalCardRemittanceInput
    ) : TransactionDetailsRow

    data class Action(val label: StringFactory, val icon: Int, val clickAction: ClickAction) :
        TransactionDetailsRow

    data class UploadReceipt(val transactionName: String, val transactionAmount: String) :
        TransactionDetailsRow
}
