package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Information concernant l'analyse d'un document
 */
data class ValidateUploadWithoutOcrAnalysisInformationBapi(
    @get:JsonProperty("documentDownloadLink") @param:JsonProperty("documentDownloadLink")
    val documentDownloadLink: HrefBapi? = null,
    @get:JsonProperty("status") @param:JsonProperty("status")
    val status: ShortTypologyBapi? = null,
    @get:JsonProperty("refusalReasonLabel") @param:JsonProperty("refusalReasonLabel")
    val refusalReasonLabel: String? = null
)
