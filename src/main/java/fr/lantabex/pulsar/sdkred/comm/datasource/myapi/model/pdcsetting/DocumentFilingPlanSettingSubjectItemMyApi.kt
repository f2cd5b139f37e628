/*
 * One subject entry holding its id, label, description, rank and a list of nature items, each
 * mapped under a key of the same name.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.pdcsetting

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The parameters have no defaults, so Kotlin callers must pass every value, null included.
 */
data class DocumentFilingPlanSettingSubjectItemMyApi(
    @JsonProperty("subjectId") @get:JsonProperty("subjectId") val subjectId: String?,
    @JsonProperty("subjectLabel") @get:JsonProperty("subjectLabel") val subjectLabel: String?,
    @JsonProperty("subjectDescription") @get:JsonProperty("subjectDescription") val subjectDescription: String?,
    @JsonProperty("subjectRang") @get:JsonProperty("subjectRang") val subjectRang: Int?,
    @JsonProperty("natures") @get:JsonProperty("natures") val natures: List<DocumentFilingPlanSettingNatureItemMyApi>?
)
