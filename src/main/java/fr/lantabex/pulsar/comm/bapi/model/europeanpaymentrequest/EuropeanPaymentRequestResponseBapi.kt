/*
 * Wraps one European payment request as a HalResource for JSON. Its single property is optional,
 * so a body without europeanPaymentRequest deserializes with it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class EuropeanPaymentRequestResponseBapi @JsonCreator constructor(
        @JsonProperty("europeanPaymentRequest") @get:JsonProperty("europeanPaymentRequest") val europeanPaymentRequest: EuropeanPaymentRequestBapi? = null) : HalResource()
