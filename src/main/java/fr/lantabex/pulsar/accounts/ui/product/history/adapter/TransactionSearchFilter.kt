package fr.lantabex.pulsar.accounts.ui.product.history.adapter

/**
 * Interface used to tag search and filter model for search and filter holder.
 */
interface TransactionSearchFilter {
    /**
     * The search and filtering features should be enabled
     */
    val isFilterEnabled: Boolean

    /**
     * A filter has been applied and should be applied to the current list
     */
    val isFilterApplied: Boolean
}
