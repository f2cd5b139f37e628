package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class represents an EuropeanPaymentRequest.
 */
class EuropeanPaymentRequestBapi @JsonCreator constructor(
        @JsonProperty(value = "europeanPaymentRequestIdentification") val europeanPaymentRequestIdentification: EuropeanPaymentRequestIdentificationBapi? = null,
        @JsonProperty(value = "europeanPaymentRequestIdentity") val europeanPaymentRequestIdentity: EuropeanPaymentRequestIdentityBapi? = null
)
