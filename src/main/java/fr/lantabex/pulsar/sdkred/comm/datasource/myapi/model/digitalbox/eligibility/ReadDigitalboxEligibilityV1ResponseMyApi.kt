/*
 * Outer envelope that holds the eligibility resource under the key "reponse", which differs from
 * the inner "response" key.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox.eligibility

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class ReadDigitalboxEligibilityV1ResponseMyApi(
    @JsonProperty("reponse") @get:JsonProperty("reponse") val response: DigitalBoxEligibilityMyApi?
) : HalResource()
