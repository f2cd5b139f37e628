/*
 * Describes one entry of a metadata value's factors list, which TrustMetadataCallback.firstFactor
 * reads first.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * min_size and max_size are nullable Ints and last_connection_date stays an unparsed String. JSON
 * names differ from the Kotlin names, for example address_mail maps to mailAddress.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustMetadataFactor @JsonCreator constructor(
    @field:JsonProperty("last_connection_date") val lastConnectionDate: String? = null,
    @field:JsonProperty("max_size") val maxSize: Int? = null,
    @field:JsonProperty("min_size") val minSize: Int? = null,
    @field:JsonProperty("type") val type: String? = null,
    @field:JsonProperty("phone_number") val phoneNumber: String? = null,
    @field:JsonProperty("address_mail") val mailAddress: String? = null,
)
