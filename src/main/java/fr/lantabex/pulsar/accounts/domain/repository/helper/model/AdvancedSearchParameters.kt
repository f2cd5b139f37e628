/*
 * Carries a search text with optional criteria and a pro flag for advanced searches.
 */
package fr.lantabex.pulsar.accounts.domain.repository.helper.model

data class AdvancedSearchParameters(
    val pfmId: String?,
    val search: String,
    val instructionId: String?,
    val granularityCodes: List<String>?,
    val isPro: Boolean
)
