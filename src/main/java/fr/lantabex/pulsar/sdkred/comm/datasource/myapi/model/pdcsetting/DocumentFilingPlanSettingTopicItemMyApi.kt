/*
 * Holds one topic of a document filing plan setting as read from or written to JSON, with nested
 * subjects; every field is nullable, so a key that is absent from the payload yields null.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.pdcsetting

import com.fasterxml.jackson.annotation.JsonProperty

data class DocumentFilingPlanSettingTopicItemMyApi(
    @JsonProperty("topicId") @get:JsonProperty("topicId") val topicId: String?,
    @JsonProperty("topicLabel") @get:JsonProperty("topicLabel") val topicLabel: String?,
    @JsonProperty("topicDescription") @get:JsonProperty("topicDescription") val topicDescription: String?,
    @JsonProperty("topicRang") @get:JsonProperty("topicRang") val topicRang: Int?,
    @JsonProperty("topicRole") @get:JsonProperty("topicRole") val topicRole: String?,
    @JsonProperty("subjects") @get:JsonProperty("subjects") val subjects: List<DocumentFilingPlanSettingSubjectItemMyApi>?
)
