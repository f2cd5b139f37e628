/*
 * Pairs a club member eligibility result with its interaction response, both optional, for Jackson
 * to deserialize.
 */
package fr.lantabex.pulsar.comm.bapi.model.bankmember

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * Either key may be absent from the payload; its field then stays null.
 */
data class ClubMemberEligibilityBapi @JsonCreator constructor(

    @JsonProperty("characteristics")
    val characteristics: ClubMemberEligibilityCharacteristicsBapi? = null,

    @JsonProperty("response")
    val response: InteractionResponseBapi? = null
)
