/*
 * One JSON item that pairs an assigned object view's identification with its identity, built by
 * Jackson through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.assignedobjectviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both properties are nullable and default to null, so a key missing from the JSON leaves that
 * part null.
 */
data class ReadCustomerSubscriptionAssignedObjectViewsItemBapi @JsonCreator constructor(

	@JsonProperty("assignedObjectViewIdentification")
	val assignedObjectViewIdentification: AssignedObjectViewIdentificationBapi? = null,

	@JsonProperty("assignedObjectViewIdentity")
	val assignedObjectViewIdentity: AssignedObjectIdentityBapi? = null
)
