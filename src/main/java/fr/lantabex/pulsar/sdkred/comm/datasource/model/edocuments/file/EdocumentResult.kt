package fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.file

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource

/** One eDocument file: its name and its data. */
data class EdocumentResult @JsonCreator constructor(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("fileData") val fileData: String? = null
) : WsBadResource
