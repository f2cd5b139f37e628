package fr.lantabex.pulsar.sdkred.comm.datasource.model.msi.new_

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * DTO for message attachment files
 */
internal class MessageAttachmentFilesRequest @JsonCreator constructor(
    @JsonProperty("MsiAttachedFile")
    @get:JsonProperty("MsiAttachedFile")
    val attachmentFileList: List<MessageAttachmentFileRequest>
)
