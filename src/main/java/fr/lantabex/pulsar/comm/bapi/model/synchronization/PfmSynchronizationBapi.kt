/*
 * Models the PFM synchronization exchange around one shared payload, PfmSynchronizationBapi. A
 * read answer wraps it under "synchronization"; a new request sends it under "request", and the
 * answer to that request returns it under the same key.
 */
package fr.lantabex.pulsar.comm.bapi.model.synchronization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/** The state of the user's personal finance (PFM) synchronization: its status and last end. */
data class PfmSynchronizationBapi @JsonCreator constructor(
    @JsonProperty("status") val status: ShortTypologyBapi? = null,
    @JsonProperty("lastSynchronizationDate") val lastSynchronizationDate: String? = null
)

/**
 * The read answer; synchronization is null when the key is absent or null.
 */
data class PfmSynchronizationResponseBapi @JsonCreator constructor(
    @JsonProperty("synchronization") val synchronization: PfmSynchronizationBapi? = null
) : HalResource()

/** Asks for a new synchronization. */
data class PfmSynchronizationRequestBapi @JsonCreator constructor(
    @JsonProperty("request") val request: PfmSynchronizationBapi? = null
)

/**
 * Mirrors the request's shape, but as a HAL answer.
 */
data class PfmSynchronizationRequestResponseBapi @JsonCreator constructor(
    @JsonProperty("request") val request: PfmSynchronizationBapi? = null
) : HalResource()
