package fr.lantabex.pulsar.comm.bapi.model.ecard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class represents transaction of an eCard revocation.
 */
class ECardRevocationTransactionBapi @JsonCreator constructor(
    @JsonProperty("transactionDateTime") val transactionDateTime: String? = null,
    @JsonProperty("transactionReference") val transactionReference: Int? = null,
    @JsonProperty("deviceType") val deviceType: String? = null
)
