package fr.lantabex.pulsar.sdk.utils.pagination

import io.reactivex.rxjava3.core.Single

/** An item of a paginated list, found again by its [paginationKey]. */
interface Paginable<K> {
    val paginationKey: K?
}

/**
 * Fetches pages 0 to [upToPage] one after the other and joins their items; stops at the first page
 * that has no next one. The Boolean is true when a page after the last fetched one exists.
 */
fun <T> fetchPagesUpTo(
    upToPage: Int,
    fetchPage: (Int) -> Single<Pair<Boolean, List<T>>>
): Single<Pair<Boolean, List<T>>> {
    fun fetchFrom(page: Int, items: List<T>): Single<Pair<Boolean, List<T>>> =
        fetchPage(page).flatMap { (hasNext, pageItems) ->
            val all = items + pageItems
            if (hasNext && page < upToPage) fetchFrom(page + 1, all) else Single.just(hasNext to all)
        }
    return fetchFrom(0, emptyList())
}
