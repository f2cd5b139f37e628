package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import fr.lantabex.pulsar.accounts.ui.model.TransactionLightUIModel
import fr.lantabex.pulsar.sdk.ui.pagination.PaginationRow
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import kotlin.jvm.JvmInline

/**
 * Transaction history improved row
 */
sealed interface TransactionHistoryImprovedRow : PaginationRow {
    /**
     * A transaction
     *
     * @param transaction Transaction model
     * @param isDetailEnabled Transaction detail enabled
     */
    data class Transaction(
        override val transaction: TransactionLightUIModel,
        override val isDetailEnabled: Boolean,
    ) : TransactionHistoryImprovedRow, TransactionLightAdapterModel

    /**
     * A search filter row
     *
     * @param isFilterEnabled Indicates if the search and filtering features should be enabled
     * @param isFilterApplied Indicates if a filter has been applied and should be applied to the current list
     */
    data class SearchFilter(
        override val isFilterEnabled: Boolean,
        override val isFilterApplied: Boolean,
    ) : TransactionHistoryImprovedRow, TransactionSearchFilter

    /**
     * Date time header
     *
     * @param date Date label
     */
    @JvmInline
    value class DateHeader(override val date: StringFactory) :
        TransactionHistoryImprovedRow, TransactionDateHeader

    /**
     * Load more data
     *
     * @param pageKey Page key
     */
    @JvmInline
    value class LoadMore(val pageKey: Int) : TransactionHistoryImprovedRow, LoadMoreData

    /**
     * No item data
     */
    data object NoItem : TransactionHistoryImprovedRow

    /**
     * Loader data
     */
    data object Loader : TransactionHistoryImprovedRow

    /**
     * Shimmering data
     */
    data object Shimmering : TransactionHistoryImprovedRow
}
