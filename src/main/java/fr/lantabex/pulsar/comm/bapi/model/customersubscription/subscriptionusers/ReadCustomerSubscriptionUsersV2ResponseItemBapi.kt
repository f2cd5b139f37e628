/*
 * One item of the second user-list response, pairing a subscription user's identification with its
 * identity, both read from JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson creates it through this constructor, and either part stays null when its key is absent.
 */
data class ReadCustomerSubscriptionUsersV2ResponseItemBapi @JsonCreator constructor(

	@JsonProperty("subscriptionUserIdentification")
	val subscriptionUserIdentification: SubscriptionUserIdentificationBapi? = null,

	@JsonProperty("subscriptionUserIdentity")
	val subscriptionUserIdentity: SubscriptionUserIdentityBapi? = null
)
