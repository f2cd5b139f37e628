package fr.lantabex.pulsar.comm.bapi.model.bankmember

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Club member eligibility of the physical person.
 */
data class CreateBankMemberBankMembersClubMemberEligibilityBapi(

    @JsonProperty("clubMemberEligibility")
    val clubMemberEligibility: ClubMemberEligibilityBapi? = null

) : HalSingleResource()
