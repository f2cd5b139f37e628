/*
 * Builds a request body that serializes as a validate object mapping one caller-given key to a
 * one-element list holding the factor.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonProperty

class AuthFactorRequest(
    key: String,
    unit: AuthFactor
) {
    /**
     * Neither key nor unit is stored, so this map is the only property Jackson writes.
     */
    @get:JsonProperty("validate")
    val validate: Map<String, List<AuthFactor>> = mapOf(key to listOf(unit))
}
