package fr.lantabex.pulsar.sdkred.comm.datasource.model.msi.new_

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** A file attached to a message: its name and content in Base64. */
internal class MessageAttachmentFileRequest @JsonCreator constructor(
    @JsonProperty("FileName")
    @get:JsonProperty("FileName")
    val fileName: String,

    @JsonProperty("FileContent")
    @get:JsonProperty("FileContent")
    val fileContent: String
)
