/*
 * Holds transfer details: the transfer type and frequency as ShortTypologyBapi values, free
 * remittance text, and the counterpart account in two separate nested objects, one for an external
 * account and one for an internal account.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Nothing here links offsetAccountCharacteristics and internalOffsetAccountCharacteristics, so
 * both may be present or both null. Jackson binds each nested class through its own annotated
 * constructor.
 */
class AugmentedTransactionTransferCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("transferType") @param:JsonProperty("transferType") val transferType: ShortTypologyBapi? = null,
        @get:JsonProperty("transferFrequencyType") @param:JsonProperty("transferFrequencyType") val transferFrequencyType: ShortTypologyBapi? = null,
        @get:JsonProperty("remittanceInformation") @param:JsonProperty("remittanceInformation") val remittanceInformation: String? = null,
        @get:JsonProperty("offsetAccountCharacteristics") @param:JsonProperty("offsetAccountCharacteristics") val offsetAccountCharacteristics: AugmentedTransactionOffsetAccountCharacteristicsBapi? = null,
        @get:JsonProperty("internalOffsetAccountCharacteristics") @param:JsonProperty("internalOffsetAccountCharacteristics") val internalOffsetAccountCharacteristics: AugmentedTransactionInternalOffsetAccountCharacteristicsBapi? = null
)
