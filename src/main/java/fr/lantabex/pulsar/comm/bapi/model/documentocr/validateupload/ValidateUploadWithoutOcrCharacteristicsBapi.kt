/*
 * Carries the files, analysis information (download link, status and refusal reason) and request
 * identifier; documentOcrRequestId is bound to JSON key "documentRequestId", and every field is
 * null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

data class ValidateUploadWithoutOcrCharacteristicsBapi(
    @get:JsonProperty("files") @param:JsonProperty("files")
    val files: List<ValidateUploadFileItemBapi>? = null,
    @get:JsonProperty("information") @param:JsonProperty("information")
    val information: ValidateUploadWithoutOcrAnalysisInformationBapi? = null,
    @get:JsonProperty("documentRequestId") @param:JsonProperty("documentRequestId")
    val documentOcrRequestId: IdentifierBapi? = null
)
