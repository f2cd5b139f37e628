/*
 * Jackson request and response bodies for updating eDocument subscriptions: both wrap a list of
 * per-contract SubscriptionState entries, empty when the JSON has no states property, and only the
 * response implements WsBadResource.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatesubscriptionstates

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** Subscribes contracts to eDocuments, or unsubscribes them. */
data class SubscriptionStateListRequest @JsonCreator constructor(
    @JsonProperty("states") val states: List<SubscriptionState> = emptyList()
)

/**
 * A contract whose subscribed property is missing reads as false, that is, unsubscribed.
 */
data class SubscriptionState @JsonCreator constructor(
    @JsonProperty("contractId") val contractId: String? = null,
    @JsonProperty("subscribed") val subscribed: Boolean = false
)

/** The contracts' states once updated. */
data class SubscriptionStateResult @JsonCreator constructor(
    @JsonProperty("states") val states: List<SubscriptionState> = emptyList()
) : WsBadResource
