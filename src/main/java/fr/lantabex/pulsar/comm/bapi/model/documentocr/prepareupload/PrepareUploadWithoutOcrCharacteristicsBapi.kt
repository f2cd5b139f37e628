/*
 * Lists files and a request identifier, both null when absent; the property documentOcrRequestId
 * is bound to JSON key "documentRequestId", not to its own name.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

data class PrepareUploadWithoutOcrCharacteristicsBapi(
    @get:JsonProperty("files") @param:JsonProperty("files")
    val files: List<PrepareUploadFileItemBapi>? = null,
    @get:JsonProperty("documentRequestId") @param:JsonProperty("documentRequestId")
    val documentOcrRequestId: IdentifierBapi? = null,
)
