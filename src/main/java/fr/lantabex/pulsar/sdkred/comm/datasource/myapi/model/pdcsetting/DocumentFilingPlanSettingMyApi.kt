/*
 * Top of the filing plan setting tree: an identification, a label and a list of topic items, which
 * Jackson reads and writes under keys equal to the property names.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.pdcsetting

import com.fasterxml.jackson.annotation.JsonProperty

data class DocumentFilingPlanSettingMyApi(
    @JsonProperty("identification") @get:JsonProperty("identification") val identification: DocumentFilingPlanSettingIdentificationMyApi?,
    @JsonProperty("documentFilingPlanSettingLabel") @get:JsonProperty("documentFilingPlanSettingLabel") val documentFilingPlanSettingLabel: String?,
    @JsonProperty("topics") @get:JsonProperty("topics") val topics: List<DocumentFilingPlanSettingTopicItemMyApi>?
)
