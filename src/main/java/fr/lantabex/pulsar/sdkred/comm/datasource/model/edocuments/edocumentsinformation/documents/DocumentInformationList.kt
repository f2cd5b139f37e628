package fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.documents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** Asks for the documents of some persons in some categories (all of them when a list is empty), between two ISO dates. */
data class DocumentInformationListRequest @JsonCreator constructor(
    @JsonProperty("personIds") val personIds: List<String> = emptyList(),
    @JsonProperty("categoryCodes") val categoryCodes: List<String> = emptyList(),
    @JsonProperty("startDate") val startDate: String? = null,
    @JsonProperty("endDate") val endDate: String? = null
)

data class DocumentInformationListResult @JsonCreator constructor(
    @JsonProperty("documents") val documents: List<DocumentInformationResult> = emptyList()
) : WsBadResource

data class DocumentInformationResult @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("categoryCode") val categoryCode: String? = null,
    @JsonProperty("date") val date: String? = null,
    /** The document's file, in Base64. */
    @JsonProperty("fileData") val fileData: String? = null
)
