/*
 * Describes one action attached to an activity, which Jackson reads through the annotated
 * constructor; each property maps to the JSON key of the same name and stays null when that key is
 * absent.
 */
package fr.lantabex.pulsar.comm.assistance.model.conversation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class ActivityActionBapi @JsonCreator constructor(
    @JsonProperty("actionButtonIcon")
    val actionButtonIcon: String? = null,
    @JsonProperty("actionType")
    val actionType: ShortTypologyBapi? = null,
    @JsonProperty("actionUrl")
    val actionUrl: String? = null,
    @JsonProperty("actionValue")
    val actionValue: String? = null,
    @JsonProperty("label")
    val label: String? = null,
    @JsonProperty("feedbackValue")
    val feedbackValue: Int? = null
)
