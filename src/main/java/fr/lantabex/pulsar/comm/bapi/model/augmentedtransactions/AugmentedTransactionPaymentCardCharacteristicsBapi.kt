/*
 * Holds payment card details for an augmented transaction, bound to JSON by Jackson with the same
 * key names for reading and writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * visualId is a nested IdBapi, while cardId, cardExpirationDate and primaryAccountNumberMask are
 * kept as raw strings without parsing. As a plain class rather than a data class, it compares by
 * identity and has no generated toString.
 */
class AugmentedTransactionPaymentCardCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("productLabel") @param:JsonProperty("productLabel") val productLabel: String? = null,
        @get:JsonProperty("visualId") @param:JsonProperty("visualId") val visualId: IdBapi? = null,
        @get:JsonProperty("cardHolderName") @param:JsonProperty("cardHolderName") val cardHolderName: String? = null,
        @get:JsonProperty("cardExpirationDate") @param:JsonProperty("cardExpirationDate") val cardExpirationDate: String? = null,
        @get:JsonProperty("cardId") @param:JsonProperty("cardId") val cardId: String? = null,
        @get:JsonProperty("primaryAccountNumberMask") @param:JsonProperty("primaryAccountNumberMask") val primaryAccountNumberMask: String? = null
)
