package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.domain.repository.helper.model.TransactionFilter

class TransactionFilterUseCase {

    /**
     * Starts as a default TransactionFilter(), which isFilterApplied treats as "no filter".
     */
    private var filter: TransactionFilter = TransactionFilter()

    /**
     * Returns the current transaction filter applied to the user history.
     *
     * @return the current [TransactionFilter].
     */
    fun getFilter(): TransactionFilter = filter

    /**
     * Resets the applied filter.
     */
    fun resetFilter() {
        // isFilterApplied compares against a fresh TransactionFilter(), so after a reset it
        // reports false again.
        filter = TransactionFilter()
    }

    /**
     * Sets the transaction filter applied to the user history.
     *
     * @param transactionFilter the new [TransactionFilter] to apply to the dataSet.
     */
    fun setFilter(transactionFilter: TransactionFilter) {
        filter = transactionFilter
    }

    /**
     * Returns true if a filter was applied, false otherwise.
     */
    fun isFilterApplied(): Boolean = filter != TransactionFilter()
}
