/*
 * Jackson request and response bodies for the notification frequency update; both carry one
 * frequencyId, null when the JSON omits it.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatenotificationfrequency

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** Chooses how often the user is told of new eDocuments. */
data class UpdateNotificationFrequencyRequest @JsonCreator constructor(
    @JsonProperty("frequencyId") val frequencyId: String? = null
)

/**
 * Only the response implements WsBadResource; the request does not.
 */
data class UpdateNotificationFrequencyResult @JsonCreator constructor(
    @JsonProperty("frequencyId") val frequencyId: String? = null
) : WsBadResource
