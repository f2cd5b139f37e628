package fr.lantabex.pulsar.comm.bapi.model.ecard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * This class represents the body to revoke an eCard.
 */
class ECardRevocationBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: ECardRevocationCharacteristicsBapi? = null
) : HalInteractionResource()
