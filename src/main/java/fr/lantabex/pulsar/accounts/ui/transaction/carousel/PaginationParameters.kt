/*
 * Groups the counts driving paging: items already loaded, the upper limit, and page size.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.carousel

data class PaginationParameters(
    val numberOfItemsAlreadyLoaded: Int,
    val maxNumberOfItemsToLoad: Int,
    val pageSize: Int
)
