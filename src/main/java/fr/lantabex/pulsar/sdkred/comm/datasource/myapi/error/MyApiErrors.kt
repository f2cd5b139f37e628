/*
 * Wraps the JSON errors array, and reading errors before Jackson sets it throws.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.error

import com.fasterxml.jackson.annotation.JsonProperty

class MyApiErrors {
    @JsonProperty("errors")
    lateinit var errors: List<MyApiError>
}
