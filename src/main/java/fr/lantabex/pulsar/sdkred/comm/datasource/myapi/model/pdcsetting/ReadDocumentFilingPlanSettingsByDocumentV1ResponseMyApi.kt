/*
 * Wraps the filing plan setting returned for a document under a single nullable "response" key, on
 * top of HalResource.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.pdcsetting

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class ReadDocumentFilingPlanSettingsByDocumentV1ResponseMyApi(
    @JsonProperty("response") @get:JsonProperty("response") val response: DocumentFilingPlanSettingMyApi?
) : HalResource()
