/*
 * Pairs the identification and identity parts of a user feature view under JSON keys of the same
 * names.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either part may be absent and then stays null.
 */
data class UserFeaturesViewsBapi @JsonCreator constructor(
        @JsonProperty("identification")
        @get:JsonProperty("identification")
        val identification: UserFeaturesViewsIdentificationBapi? = null,

        @JsonProperty("identity")
        @get:JsonProperty("identity")
        val identity: UserFeaturesViewsIdentityBapi? = null
)
