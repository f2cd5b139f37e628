/*
 * Holds one augmented transaction as a HAL resource returned by a read by id.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * A payload without augmentedTransaction deserializes with the field left null.
 */
class ReadAugmentedTransactionsByIdResponseBapi @JsonCreator constructor(

    // The augmented transaction.
    @JsonProperty("augmentedTransaction")
    val augmentedTransaction: AugmentedTransactionBapi? = null

) : HalResource()
