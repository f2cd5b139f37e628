/*
 * Response carrying a single dataUri string, which is null when the key is missing.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal class WeroQRCodeResponse @JsonCreator constructor(
    @JsonProperty("dataUri") @get:JsonProperty("dataUri") val dataUri: String?
)
