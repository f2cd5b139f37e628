package fr.lantabex.pulsar.accountssdk.domain.model

/** How many transactions a search found, and the page to ask for more; null when there is no more. */
data class SearchResult(val count: Int, val nextPage: Int?)
