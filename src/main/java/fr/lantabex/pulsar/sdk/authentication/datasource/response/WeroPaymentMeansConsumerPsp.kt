/*
 * Holds the consumerPsp object found inside a payment means' _embedded block.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * countryCodeList can be null itself or hold null entries, so both levels need checks.
 */
internal class WeroPaymentMeansConsumerPsp @JsonCreator constructor(
    @JsonProperty("id") @get:JsonProperty("id") val id: String?,
    @JsonProperty("name") @get:JsonProperty("name") val name: String?,
    @JsonProperty("countryCodeList") @get:JsonProperty("countryCodeList") val countryCodeList: List<String?>?
)
