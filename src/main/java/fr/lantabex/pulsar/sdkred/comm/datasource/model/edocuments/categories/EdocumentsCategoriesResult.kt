/*
 * Jackson models of the eDocument category list response; every field has a default, so an omitted
 * JSON property gives an empty list or null.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.categories

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** The categories of eDocuments (statements, tax, ...). */
data class EdocumentsCategoriesResult @JsonCreator constructor(
    @JsonProperty("categories") val categories: List<EdocumentsCategoryResult> = emptyList()
) : WsBadResource

/**
 * One category, whose code and label are each null when absent.
 */
data class EdocumentsCategoryResult @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("label") val label: String? = null
)
