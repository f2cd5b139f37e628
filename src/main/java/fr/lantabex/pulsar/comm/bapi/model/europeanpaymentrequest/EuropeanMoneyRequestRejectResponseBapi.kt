/*
 * HAL resource wrapping the reject JSON object, built by Jackson through its constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * An absent reject field yields null.
 */
class EuropeanMoneyRequestRejectResponseBapi @JsonCreator constructor(
    @JsonProperty(value = "reject") val reject: EuropeanPaymentRequestRejectBapi? = null
) : HalResource()
