/*
 * Describes one document nature: its document type, a free-text description and a storage type,
 * with JSON keys equal to the property names.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.pdcsetting

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class DocumentFilingPlanSettingNatureItemMyApi(
    @JsonProperty("documentType") @get:JsonProperty("documentType") val documentType: ShortTypologyBapi?,
    @JsonProperty("documentTypeDescription") @get:JsonProperty("documentTypeDescription") val documentTypeDescription: String?,
    @JsonProperty("storageType") @get:JsonProperty("storageType") val storageType: ShortTypologyBapi?
)
