/*
 * Holds foreign currency details, which Jackson reads and writes under the keys country and
 * exchangeRate.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * exchangeRate is a Double, so the JSON number passes through binary floating point. Both
 * properties stay null when absent.
 */
class AugmentedTransactionForeignCurrencyCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("country") @param:JsonProperty("country") val country: ShortTypologyBapi? = null,
        @get:JsonProperty("exchangeRate") @param:JsonProperty("exchangeRate") val exchangeRate: Double? = null
)
