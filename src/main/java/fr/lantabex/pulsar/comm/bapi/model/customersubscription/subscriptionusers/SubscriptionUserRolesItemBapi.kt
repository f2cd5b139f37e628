/*
 * Wraps one role entry of a subscription user, whose type is a short typology under the JSON key
 * userRoleType.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * A missing userRoleType gives null.
 */
data class SubscriptionUserRolesItemBapi @JsonCreator constructor(
        @JsonProperty("userRoleType")
        @get:JsonProperty("userRoleType")
        val userRoleType: ShortTypologyBapi? = null
)
