/*
 * Holds a European payment request's payer details for JSON binding. Each property name appears in
 * both the creator annotation and the getter annotation, so renaming one without the other breaks
 * reading or writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every argument defaults to null, so JSON missing a property yields null instead of failing.
 */
class EuropeanPaymentRequestPayerInformationBapi @JsonCreator constructor(
        @JsonProperty("payerProxy") @get:JsonProperty("payerProxy") val payerProxy: String? = null,
        @JsonProperty("payerProxyType") @get:JsonProperty("payerProxyType") val payerProxyType: ShortTypologyBapi? = null,
        @JsonProperty("payerFriendlyName") @get:JsonProperty("payerFriendlyName") val payerFriendlyName: String? = null,
        @JsonProperty("payerName") @get:JsonProperty("payerName") val payerName: String? = null,
        @JsonProperty("payerUnhashedProxy") @get:JsonProperty("payerUnhashedProxy") val payerUnhashedProxy: String? = null)
