/*
 * Holds a public key that Jackson reads from JSON. The @JsonCreator constructor binds each of six
 * string properties by its JSON name, and the getters write those same names back.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable, so a field missing from the JSON arrives as null.
 */
internal class WeroWalletPublicKey @JsonCreator constructor(
    @param:JsonProperty("kty") @get:JsonProperty("kty") val kty: String?,
    @param:JsonProperty("use") @get:JsonProperty("use") val use: String?,
    @param:JsonProperty("alg") @get:JsonProperty("alg") val alg: String?,
    @param:JsonProperty("kid") @get:JsonProperty("kid") val kid: String?,
    @param:JsonProperty("n") @get:JsonProperty("n") val n: String?,
    @param:JsonProperty("e") @get:JsonProperty("e") val e: String?
)
