/*
 * Holds the check reference of a transaction, read from and written to the JSON field of the same
 * name through Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class AugmentedTransactionCheckCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("checkReference") @get:JsonProperty("checkReference")
    val checkReference: String? = null
)
