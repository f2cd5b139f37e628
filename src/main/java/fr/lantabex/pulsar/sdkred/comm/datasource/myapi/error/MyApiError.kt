/*
 * Holds one error entry, a code and a message, built by Jackson from JSON.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.error

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class MyApiError @JsonCreator constructor(
    @JsonProperty("code")
    val code: String? = null,
    @JsonProperty("message")
    val message: String? = null
) {
    /**
     * A null message prints as the text null.
     */
    override fun toString(): String = "$message"
}
