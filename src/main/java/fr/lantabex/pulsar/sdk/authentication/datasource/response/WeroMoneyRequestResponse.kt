/*
 * Maps one money request from JSON: identifiers, amount, title and message, status, timestamps,
 * the payee payment means id, the payer proxy hash and embedded contact data. Every field is
 * nullable, so Jackson accepts partial objects, and amounts, statuses and dates stay as strings or
 * nested objects for callers to interpret. Reading either party goes through embedded, which nests
 * payer, payee and P2P status.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The amount nests EpiAmount, whose euroCents is a string, so any arithmetic on it needs explicit
 * parsing first.
 */
class WeroMoneyRequestResponse @JsonCreator
constructor(
        @param:JsonProperty("id")
        @get:JsonProperty("id")
        val id: String?,
        @param:JsonProperty("amount")
        @get:JsonProperty("amount")
        val amount: EpiAmount?,
        @param:JsonProperty("title")
        @get:JsonProperty("title")
        val title: String?,
        @param:JsonProperty("message")
        @get:JsonProperty("message")
        val message: String?,
        @param:JsonProperty("status")
        @get:JsonProperty("status")
        val status: MoneyRequestStatus?,
        @param:JsonProperty("created")
        @get:JsonProperty("created")
        val created: String?,
        @param:JsonProperty("updatedAt")
        @get:JsonProperty("updatedAt")
        val updatedAt: String?,
        @param:JsonProperty("expiresAt")
        @get:JsonProperty("expiresAt")
        val expiresAt: String?,
        @param:JsonProperty("payeePaymentMeansId")
        @get:JsonProperty("payeePaymentMeansId")
        val payeePaymentMeansId: String?,
        @param:JsonProperty("payerProxyHash")
        @get:JsonProperty("payerProxyHash")
        val payerProxyHash: String?,
        @param:JsonProperty("_embedded")
        @get:JsonProperty("_embedded")
        val embedded: EpiContact?,
        @param:JsonProperty("viewerType")
        @get:JsonProperty("viewerType")
        val viewerType: String?,
)
