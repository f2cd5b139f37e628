/*
 * Pairs the characteristics of a rejected European payment request with an interaction response as
 * one JSON object. Both fields are optional and default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

class EuropeanPaymentRequestRejectBapi @JsonCreator constructor(
        @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: EuropeanPaymentReceivedRequestIdBapi? = null,
        @JsonProperty("response") @get:JsonProperty("response") val response: InteractionResponseBapi? = null)
