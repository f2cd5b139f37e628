/*
 * Declares two flags for search rows: whether filtering is available, and whether a filter is
 * currently applied.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.adapter

interface OperationSearchData {
    val isFilterEnabled: Boolean
    val isFilterApplied: Boolean
}
