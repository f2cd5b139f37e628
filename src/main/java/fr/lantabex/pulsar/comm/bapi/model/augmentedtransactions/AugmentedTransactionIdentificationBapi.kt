/*
 * Wraps a single IdBapi under the key augmentedTransactionId, bound to JSON by Jackson through the
 * constructor and getter annotations. An absent key leaves it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

class AugmentedTransactionIdentificationBapi @JsonCreator constructor(
        @get:JsonProperty("augmentedTransactionId") @param:JsonProperty("augmentedTransactionId") val augmentedTransactionId: IdBapi? = null
)
