package fr.lantabex.pulsar.comm.bapi.model.ecard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class represents characteristics of an eCard revocation.
 */
class ECardRevocationCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("enrollmentId") val enrollmentId: String? = null,
    @JsonProperty("eCardId") val eCardId: String? = null,
    @JsonProperty("bankId") val bankId: String? = null,
    @JsonProperty("transaction") val transaction: ECardRevocationTransactionBapi? = null
)
