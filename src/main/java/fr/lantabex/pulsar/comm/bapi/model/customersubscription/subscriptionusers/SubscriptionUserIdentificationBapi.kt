/*
 * Carries a subscription user's identifier, read from and written to JSON under the key
 * subscriptionUserId.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * An absent key leaves identification null.
 */
data class SubscriptionUserIdentificationBapi @JsonCreator constructor(
        @JsonProperty("subscriptionUserId")
        @get:JsonProperty("subscriptionUserId")
        val identification: IdBapi? = null
)
