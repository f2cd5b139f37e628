/*
 * The currency list for international transfers; it implements RestResource rather than extending
 * HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.currencies

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.RestResource

/** The currencies an international transfer may be sent in. */
data class CurrenciesTransferWiseRia @JsonCreator constructor(
    @JsonProperty("currencies") val currencies: List<CurrencyTransferWiseRia> = emptyList()
) : RestResource

/**
 * One currency: its code and display label, both nullable.
 */
data class CurrencyTransferWiseRia @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("label") val label: String? = null
)
