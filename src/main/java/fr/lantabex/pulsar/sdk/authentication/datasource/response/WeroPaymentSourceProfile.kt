/*
 * Payment source profile nested under a payment means' _embedded block, carrying a display name, a
 * Boolean flag about that name and a list of proxies.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The getter annotation pins the flag's JSON key to its full property name; the proxies list and
 * each entry in it can be null.
 */
internal class WeroPaymentSourceProfile @JsonCreator constructor(
    @JsonProperty("id") @get:JsonProperty("id") val id: String?,
    @JsonProperty("isDisplayNameObfuscated") @get:JsonProperty("isDisplayNameObfuscated") val isDisplayNameObfuscated: Boolean?,
    @JsonProperty("displayName") @get:JsonProperty("displayName") val displayName: String?,
    @JsonProperty("paymentSourceProxies") @get:JsonProperty("paymentSourceProxies") val paymentSourceProxies: List<WeroPaymentSourceProxies?>?
)
