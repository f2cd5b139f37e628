/*
 * Holds cheque remittance figures, checkCount and slipNumber, as nullable Int values bound by
 * Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each count is a boxed Int?, so it stays null when its key is absent instead of defaulting to
 * zero.
 */
class AugmentedTransactionRemittanceCheckCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("checkCount") @param:JsonProperty("checkCount") val checkCount: Int? = null,
        @get:JsonProperty("slipNumber") @param:JsonProperty("slipNumber") val slipNumber: Int? = null
)
