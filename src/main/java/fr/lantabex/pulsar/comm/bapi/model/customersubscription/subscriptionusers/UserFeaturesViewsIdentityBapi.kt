/*
 * Carries one user feature view's identity as read from JSON: three typology codes and three
 * indicators, bound by Jackson through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every property is nullable, so an omitted or null JSON key still yields an instance, and a null
 * indicator must be treated as distinct from false.
 */
data class UserFeaturesViewsIdentityBapi @JsonCreator constructor(
    @JsonProperty("featureType")
    val featureType: ShortTypologyBapi? = null,

    @JsonProperty("featureActionType")
    val featureActionType: ShortTypologyBapi? = null,

    @JsonProperty("delegableIndicator")
    val delegableIndicator: Boolean? = null,

    @JsonProperty("duplicableIndicator")
    val duplicableIndicator: Boolean? = null,

    @JsonProperty("assignedObjectIndicator")
    val assignedObjectIndicator: Boolean? = null,

    @JsonProperty("universeType")
    val universeType: ShortTypologyBapi? = null
)
