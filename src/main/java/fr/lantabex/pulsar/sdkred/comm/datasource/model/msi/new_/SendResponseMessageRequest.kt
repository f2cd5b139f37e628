package fr.lantabex.pulsar.sdkred.comm.datasource.model.msi.new_

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * DTO for response message
 */
internal class SendResponseMessageRequest @JsonCreator constructor(
    @JsonProperty("to")
    @get:JsonProperty("to")
    val to: String,

    @JsonProperty("subject")
    @get:JsonProperty("subject")
    val subject: String,

    @JsonProperty("textBody")
    @get:JsonProperty("textBody")
    val message: String,

    @JsonProperty("isSaveToSent")
    @get:JsonProperty("isSaveToSent")
    val saveCopyCode: Int,

    @JsonProperty("msiAttachedFiles")
    @get:JsonProperty("msiAttachedFiles")
    val attachmentFiles: MessageAttachmentFilesRequest
)
