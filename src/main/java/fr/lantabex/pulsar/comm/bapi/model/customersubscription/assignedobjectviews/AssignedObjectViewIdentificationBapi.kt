/*
 * Wraps the identification of an assigned object for JSON exchange.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.assignedobjectviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * The property identification is read and written under the key assignedObjectId, and a missing
 * key leaves it null.
 */
data class AssignedObjectViewIdentificationBapi @JsonCreator
constructor(@JsonProperty(value = "assignedObjectId")
            @get:JsonProperty(value = "assignedObjectId")
            val identification: IdBapi? = null)
