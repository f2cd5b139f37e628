/*
 * Wraps the setting identifier in its own HalResource, which sits under the "identification" key
 * of the filing plan setting.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.pdcsetting

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class DocumentFilingPlanSettingIdentificationMyApi(
    @JsonProperty("documentFilingPlanSettingId") @get:JsonProperty("documentFilingPlanSettingId") val documentFilingPlanSettingId: IdBapi?
) : HalResource()
