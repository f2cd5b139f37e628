/*
 * Carries grant_type, assertion and scope values as nullable strings bound from JSON through the
 * annotated constructor.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class WeroIdentity @JsonCreator
/**
 * grant_type is the only snake_case key; its explicit JsonProperty name maps it to grantType for
 * both reading and writing.
 */
constructor(
    @param:JsonProperty("grant_type")
    @get: JsonProperty("grant_type")
    val grantType: String?,
    @param:JsonProperty("assertion")
    @get: JsonProperty("assertion")
    val assertion: String?,
    @param:JsonProperty("scope")
    @get: JsonProperty("scope")
    val scope: String?
)
