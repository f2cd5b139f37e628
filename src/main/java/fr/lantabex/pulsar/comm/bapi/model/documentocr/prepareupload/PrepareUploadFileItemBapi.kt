package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty

/** A file to upload: its name and the URL it is to be sent to. */
data class PrepareUploadFileItemBapi(
    @get:JsonProperty("fileName") @param:JsonProperty("fileName") val fileName: String? = null,
    @get:JsonProperty("uploadUrl") @param:JsonProperty("uploadUrl") val uploadUrl: String? = null
)
