/*
 * A phone number as a country code and a national number, both plain nullable strings.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PhoneBapi @JsonCreator constructor(
    @JsonProperty("countryCode") val countryCode: String? = null,
    @JsonProperty("phoneNumber") val phoneNumber: String? = null
)
