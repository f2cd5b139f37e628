/*
 * The error body of the bank API: a code, a message and an additional message, each of them
 * nullable.
 */
package fr.lantabex.pulsar.comm.bapi.model.error

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class BAPIError @JsonCreator constructor(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("additionalMessage") val additionalMessage: String? = null
)
