package fr.lantabex.pulsar.sdk.ui.pagination

/**
 * A list loaded page by page, from page 0.
 */
interface Pagination {
    var currentPage: Int

    fun hasNextPage(): Boolean

    fun loadPage()

    /** Loads the page after the current one, when there is one. */
    fun loadNextPage() {
        if (hasNextPage()) {
            currentPage++
            loadPage()
        }
    }
}
