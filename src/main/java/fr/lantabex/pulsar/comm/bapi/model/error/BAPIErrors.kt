package fr.lantabex.pulsar.comm.bapi.model.error

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response bean class for errors of BAPI
 */
class BAPIErrors {
    /**
     * Defaults to an empty list when the body has no errors key.
     */
    @JsonProperty("errors")
    var errors: List<BAPIError> = listOf()
}
