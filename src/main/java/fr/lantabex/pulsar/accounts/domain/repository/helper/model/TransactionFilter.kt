package fr.lantabex.pulsar.accounts.domain.repository.helper.model

/**
 * Every criterion is an optional string defaulting to null; pageNumber starts at 0.
 */
data class TransactionFilter(
    val granularityNumbers: List<String>? = null,
    val pfm: String? = null,
    val entity: String? = null,
    val amount: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val pageNumber: Int = 0
)
