package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class represents a payee information of a European Payment Request.
 */
class EuropeanPaymentRequestPayeeInformationBapi @JsonCreator constructor(
        @JsonProperty(value = "paymentMeansId") val paymentMeansId: String? = null
)
