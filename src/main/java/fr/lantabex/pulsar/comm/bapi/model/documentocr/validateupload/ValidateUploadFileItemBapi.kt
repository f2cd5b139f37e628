package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty

/** An uploaded file to validate, by name. */
data class ValidateUploadFileItemBapi(
    @get:JsonProperty("fileName") @param:JsonProperty("fileName") val fileName: String? = null
)
