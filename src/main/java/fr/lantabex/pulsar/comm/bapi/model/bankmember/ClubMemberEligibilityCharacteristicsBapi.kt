package fr.lantabex.pulsar.comm.bapi.model.bankmember

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

/**
 * The indicator is a nullable Boolean: an absent field gives null, which callers must handle apart
 * from false.
 */
data class ClubMemberEligibilityCharacteristicsBapi @JsonCreator constructor(

    /**
     * The physical person Id
     */
    @JsonProperty("physicalPersonId")
    val physicalPersonId: IdentifierBapi? = null,

    /**
     * The indicator, true/false, that evaluate the eligibility of the client.
     */
    @JsonProperty("clubMemberEligibilityIndicator")
    val clubMemberEligibilityIndicator: Boolean? = null

)
