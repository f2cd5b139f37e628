/*
 * Response holding a device's friendly name, read from the friendlyName JSON field and null when
 * that field is missing or null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class Device
@JsonCreator
constructor(
    @param:JsonProperty("friendlyName")
    @get: JsonProperty("friendlyName")
    val friendlyName: String?
)
