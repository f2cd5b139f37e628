/*
 * Holds the notification text, sender and country read from a metadata value's context object.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.metadata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * send_notif stays a raw String, not a Boolean. Absent keys stay null and unknown keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrustMetadataContext @JsonCreator constructor(
    @field:JsonProperty("notif_desc") val notifDescription: String? = null,
    @field:JsonProperty("notif_title") val notifTitle: String? = null,
    @field:JsonProperty("send_notif") val sendNotif: String? = null,
    @field:JsonProperty("sender_name") val senderName: String? = null,
    @field:JsonProperty("country") val country: String? = null,
)
