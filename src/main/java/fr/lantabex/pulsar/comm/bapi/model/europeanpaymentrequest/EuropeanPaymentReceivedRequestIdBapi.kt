package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * This class represents id of an European Payment Request Received.
 */
class EuropeanPaymentReceivedRequestIdBapi @JsonCreator constructor(
        @JsonProperty(value = "europeanPaymentReceivedRequestId") val europeanPaymentReceivedRequestId: IdBapi? = null
)
