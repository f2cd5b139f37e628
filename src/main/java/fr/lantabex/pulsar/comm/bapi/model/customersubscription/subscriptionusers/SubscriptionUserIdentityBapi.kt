/*
 * Describes a subscription user's person data as JSON: identifier, civility, names, roles, status
 * and function, each optional. Nested values reuse shared Bapi types, with
 * SubscriptionUserRolesItemBapi for each role entry.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.LongTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The JSON key statut maps to status in both directions, while every other key matches its
 * property name. A missing key gives null, so roles may be null rather than empty.
 */
data class SubscriptionUserIdentityBapi @JsonCreator constructor(
        @JsonProperty("physicalPersonId")
        @get:JsonProperty("physicalPersonId")
        val physicalPersonId: IdBapi? = null,

        @JsonProperty("civility")
        @get:JsonProperty("civility")
        val civility: LongTypologyBapi? = null,

        @JsonProperty("name")
        @get:JsonProperty("name")
        val name: String? = null,

        @JsonProperty("firstName")
        @get:JsonProperty("firstName")
        val firstName: String? = null,

        @JsonProperty("roles")
        @get:JsonProperty("roles")
        val roles: List<SubscriptionUserRolesItemBapi>? = null,

        @JsonProperty("statut")
        @get:JsonProperty("statut")
        val status: ShortTypologyBapi? = null,

        @JsonProperty("subscriptionUserFunction")
        @get:JsonProperty("subscriptionUserFunction")
        val subscriptionUserFunction: String? = null
)
