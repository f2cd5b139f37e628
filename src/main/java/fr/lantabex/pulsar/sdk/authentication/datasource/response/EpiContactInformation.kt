/*
 * Contact details for one party of a money request: a display name, a proxy value and two flags,
 * each null when the JSON leaves it out.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class EpiContactInformation
/**
 * canBePayer and pro are nullable Booleans, so a missing flag stays distinguishable from false.
 */
@JsonCreator
constructor(
    @param:JsonProperty("displayName")
    @get: JsonProperty("displayName")
    val displayName: String?,
    @param:JsonProperty("proxyValue")
    @get: JsonProperty("proxyValue")
    val proxyValue: String?,
    @param:JsonProperty("canBePayer")
    @get: JsonProperty("canBePayer")
    val canBePayer: Boolean?,
    @param:JsonProperty("pro")
    @get: JsonProperty("pro")
    val pro: Boolean?
)
