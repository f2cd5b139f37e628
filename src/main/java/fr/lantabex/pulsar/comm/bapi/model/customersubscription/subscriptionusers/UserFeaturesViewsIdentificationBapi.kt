/*
 * Carries the identifier of a user feature, mapped to and from the JSON key userFeatureId.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * A missing key yields a null identifier.
 */
data class UserFeaturesViewsIdentificationBapi @JsonCreator constructor(
        @JsonProperty("userFeatureId")
        @get:JsonProperty("userFeatureId")
        val userFeatureId: IdBapi? = null
)
