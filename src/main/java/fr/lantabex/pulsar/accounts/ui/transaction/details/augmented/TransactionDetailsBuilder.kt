/*
 * Collects transaction detail rows in call order for a Kotlin DSL. Each add method appends at most
 * one TransactionDetailsRow to a private list. The rows property exposes that same list typed as
 * List. Several adders silently skip null or empty values, so callers can pass optional data
 * without checking it first. The section method wraps nested adds in a header row and removes that
 * header again if nothing followed it.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import androidx.annotation.StringRes
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceInput
import fr.lantabex.pulsar.accountssdk.domain.model.CardVisual
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Marked with the DSL annotation so that, inside nested builder lambdas, only the innermost
 * receiver is used implicitly.
 */
@TransactionDetailsDsl
class TransactionDetailsBuilder {

    /**
     * Rows are kept in insertion order, which is the order callers get back.
     */
    private val rowList = mutableListOf<TransactionDetailsRow>()

    /**
     * Returns the backing list itself, not a copy, so rows added later also appear through a
     * reference read earlier.
     */
    val rows: List<TransactionDetailsRow> get() = rowList

    fun addAction(label: StringFactory, icon: Int, clickAction: ClickAction) {
        rowList.add(TransactionDetailsRow.Action(label, icon, clickAction))
    }

    /**
     * Resolves the resource id to a StringFactory and defers to addAmount, so the same null and
     * empty filter applies.
     */
    fun addAmountResource(@StringRes key: Int, value: String?) {
        addAmount(stringFactoryOf(key), value)
    }

    fun addAmount(key: StringFactory, value: String?) {
        // Null or empty values add nothing; for example, "" leaves the list unchanged. A blank
        // string such as " " is still added, because isNotEmpty counts spaces.
        if (value != null && value.isNotEmpty()) {
            rowList.add(TransactionDetailsRow.Amount(key to value))
        }
    }

    fun addCard(cardVisual: CardVisual, cardLabel: StringFactory, cardPan: String, cardOwner: String) {
        // cardLabel and cardPan fill the arguments of the x0 resource to form a single string.
        rowList.add(TransactionDetailsRow.Card(cardVisual, stringFactoryOf(R.string.x0, cardLabel, cardPan), cardOwner))
    }

    fun addDeferredPayment() {
        rowList.add(TransactionDetailsRow.DeferredPayment())
    }

    fun addDownloadTransaction() {
        rowList.add(TransactionDetailsRow.DownloadTransaction)
    }

    fun addFlag(isFlagged: Boolean) {
        rowList.add(TransactionDetailsRow.Flag(isFlagged))
    }

    fun addGlobalCardRemittance(input: GlobalCardRemittanceInput) {
        rowList.add(TransactionDetailsRow.GlobalCardRemittance(input))
    }

    fun addHandleVat() {
        rowList.add(TransactionDetailsRow.HandleVAT)
    }

    fun addContentResource(
        @StringRes resId: Int,
        value: String?,
        isSorted: Boolean = false,
        description: StringFactory? = null,
        isAmount: Boolean = false
    ) {
        // Only non-empty strings are wrapped and forwarded. addContent itself filters out only
        // null, so this check is what drops empty text.
        if (value != null && value.isNotEmpty()) {
            addContent(stringFactoryOf(resId), value.toStringFactory(), isSorted, description, isAmount)
        }
    }

    fun addContent(
        field: StringFactory,
        value: StringFactory?,
        isSorted: Boolean = false,
        description: StringFactory? = null,
        isAmount: Boolean = false
    ) {
        // A null value adds no row; any non-null value is added whatever it renders to.
        if (value != null) {
            rowList.add(TransactionDetailsRow.Content(field to value, isSorted, description, isAmount))
        }
    }

    fun addLocation(
        name: String,
        address: String,
        shouldShowHideButton: Boolean,
        coordinates: MapLocation?
    ) {
        rowList.add(
            TransactionDetailsRow.Location(name, address, shouldShowHideButton, coordinates)
        )
    }

    fun addMonthShift(
        availableMonths: List<String>,
        selectedMonthIndex: Int
    ) {
        rowList.add(TransactionDetailsRow.MonthShift(availableMonths, selectedMonthIndex))
    }

    /**
     * A null id adds no row, unlike addPromo, which adds a Promo row even when its id is null.
     */
    fun addOptimizedPayment(id: String?) {
        if (id != null) {
            rowList.add(TransactionDetailsRow.OptimizedPayment(id))
        }
    }

    fun addPromo(id: String?) {
        rowList.add(TransactionDetailsRow.Promo(id))
    }

    /**
     * Appends a header, then runs content on this same builder so its rows follow the header, then
     * compares sizes. Example: with 3 rows, the header makes 4, so previousSize is 4. If content
     * adds 2 rows, the size becomes 6 and the header stays. If content adds none, the size stays 4
     * and the last row, the header, is removed. An empty nested section removes its own header
     * first. So an outer section holding only empty inner sections loses its header as well.
     */
    fun section(@StringRes labelResource: Int, content: TransactionDetailsBuilder.() -> Unit) {
        rowList.add(TransactionDetailsRow.Header(labelResource))
        val previousSize = rowList.size
        content.invoke(this)
        // Drop the header again when the section added no rows
        if (previousSize == rowList.size) {
            rowList.removeAt(rowList.lastIndex)
        }
    }

    fun addTag(comment: StringFactory, icon: Int) {
        rowList.add(
            TransactionDetailsRow.Tag(comment, icon)
        )
    }

    fun addUploadReceipt(transactionName: String, transactionAmount: String) {
        rowList.add(TransactionDetailsRow.UploadReceipt(transactionName, transactionAmount))
    }
}
