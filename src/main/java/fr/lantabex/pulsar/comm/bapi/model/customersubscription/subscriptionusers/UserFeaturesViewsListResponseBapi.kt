/*
 * Maps a HAL response whose feature views arrive as a list under the JSON key item.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersubscription.subscriptionusers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * As a data class, equals and hashCode compare only item and ignore any state inherited from
 * HalResource.
 */
data class UserFeaturesViewsListResponseBapi @JsonCreator constructor(
    @JsonProperty("item")
    val item: List<UserFeaturesViewsBapi>? = null
) : HalResource()
