/*
 * Holds a card remittance's cardId string and paymentCardCount, bound by Jackson under those key
 * names.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * paymentCardCount is an Int?, so a missing key yields null rather than zero.
 */
class AugmentedTransactionRemittancePaymentCardCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("cardId") @param:JsonProperty("cardId") val cardId: String? = null,
        @get:JsonProperty("paymentCardCount") @param:JsonProperty("paymentCardCount") val paymentCardCount: Int? = null
)
