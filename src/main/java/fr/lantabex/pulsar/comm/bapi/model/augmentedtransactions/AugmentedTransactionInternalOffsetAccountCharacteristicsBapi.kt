/*
 * Holds internal offset account details: a product label, a reference and a nested AddressBapi,
 * which Jackson binds through that class's own mapping.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.person.AddressBapi

/**
 * All three properties are optional and default to null when their keys are missing.
 */
class AugmentedTransactionInternalOffsetAccountCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("productLabel") @param:JsonProperty("productLabel") val productLabel: String? = null,
        @get:JsonProperty("reference") @param:JsonProperty("reference") val reference: String? = null,
        @get:JsonProperty("address") @param:JsonProperty("address") val address: AddressBapi? = null
)
