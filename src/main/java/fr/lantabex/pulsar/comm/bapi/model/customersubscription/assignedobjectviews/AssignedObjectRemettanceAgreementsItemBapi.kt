/*
 * Holds one remittance agreement item, whose only field is its type.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.assignedobjectviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The property type is keyed remettanceAgreementType in JSON, and an absent key leaves it null.
 */
data class AssignedObjectRemettanceAgreementsItemBapi @JsonCreator
constructor(@JsonProperty(value = "remettanceAgreementType")
            @get:JsonProperty(value = "remettanceAgreementType")
            val type: ShortTypologyBapi? = null)
