package fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * This class represents an identity of a European Payment Request.
 */
class EuropeanPaymentRequestIdentityBapi @JsonCreator constructor(
        @JsonProperty(value = "title") val title: String? = null,
        @JsonProperty(value = "object") val requestObject: String? = null,
        @JsonProperty(value = "amount") val amount: AmountBapi? = null,
        @JsonProperty(value = "payeeInformations") val payeeInformations: EuropeanPaymentRequestPayeeInformationBapi? = null,
        @JsonProperty(value = "payerInformations") val payerInformations: EuropeanPaymentRequestPayerInformationBapi? = null
)
