/*
 * Wraps one IdBapi as the JSON property userPfmSynchronizationId, which Jackson reads through the
 * annotated constructor and writes through the getter.
 */
package fr.lantabex.pulsar.comm.bapi.model.synchronization

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * PFM Synchronization Identification
 *
 * Defines the pfm synchronization identifier.
 */
class PfmSynchronizationIdentification
    /**
     * Unlike the data classes beside it, this is a plain class, so equals compares references, not
     * the wrapped identifier.
     */
    @JsonCreator constructor(@JsonProperty("userPfmSynchronizationId") @get:JsonProperty("userPfmSynchronizationId") val userPfmSynchronizationId: IdBapi)
