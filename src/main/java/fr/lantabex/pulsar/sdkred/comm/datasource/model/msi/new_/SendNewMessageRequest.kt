package fr.lantabex.pulsar.sdkred.comm.datasource.model.msi.new_

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * DTO for new message
 */
internal class SendNewMessageRequest @JsonCreator constructor(
    @JsonProperty("subject")
    @get:JsonProperty("subject")
    val subject: String,

    @JsonProperty("textBody")
    @get:JsonProperty("textBody")
    val message: String,

    @JsonProperty("isSaveToSent")
    @get:JsonProperty("isSaveToSent")
    val saveCopyCode: Int,

    @JsonProperty("codeRaison")
    @get:JsonProperty("codeRaison")
    val reasonCode: String?,

    @JsonProperty("msiAttachedFiles")
    @get:JsonProperty("msiAttachedFiles")
    val attachmentFiles: MessageAttachmentFilesRequest
)
