/*
 * Jackson models of the persons list the WsBad server returns, each person with an optional id and
 * name; the list is a WsBad resource, its entries are not.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.persons

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** The persons whose eDocuments the user sees. */
data class EdocumentsPersonsResult @JsonCreator constructor(
    @JsonProperty("persons") val persons: List<EdocumentsPersonResult> = emptyList()
) : WsBadResource

data class EdocumentsPersonResult @JsonCreator constructor(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null
)
