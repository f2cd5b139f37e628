/*
 * Top-level shape of a paged money request listing: the _embedded wrapper holds the items and page
 * holds the paging data.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class WeroMoneyRequestListResponse @JsonCreator
/**
 * The underscore key _embedded is renamed to embedded, so reaching the items takes
 * embedded?.p2pRequests.
 */
constructor(
        @param:JsonProperty("_embedded")
        @get: JsonProperty("_embedded")
        val embedded: WeroMoneyRequestEmbedded?,
        @param:JsonProperty("page")
        @get: JsonProperty("page")
        val page: WeroPageResponse?
)
