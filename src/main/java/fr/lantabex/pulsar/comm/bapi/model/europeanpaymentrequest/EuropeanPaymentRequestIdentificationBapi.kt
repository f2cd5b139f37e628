package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * This class represents identification of an European Payment Request.
 */
class EuropeanPaymentRequestIdentificationBapi @JsonCreator constructor(
        @JsonProperty(value = "europeanPaymentRequestId") val europeanPaymentRequestId: IdBapi? = null,
        @JsonProperty(value = "europeanPaymentRequestReference") val europeanPaymentRequestReference: String? = null
)
