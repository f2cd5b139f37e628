/*
 * Holds the external offset account fields ownerLabel, iban, bic and bankLabel as plain strings,
 * mapped to JSON keys of the same names.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No format check is made on iban or bic here. Whatever text the JSON carries is kept, and a
 * missing key gives null.
 */
class AugmentedTransactionOffsetAccountCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("ownerLabel") @param:JsonProperty("ownerLabel") val ownerLabel: String? = null,
        @get:JsonProperty("iban") @param:JsonProperty("iban") val iban: String? = null,
        @get:JsonProperty("bic") @param:JsonProperty("bic") val bic: String? = null,
        @get:JsonProperty("bankLabel") @param:JsonProperty("bankLabel") val bankLabel: String? = null
)
