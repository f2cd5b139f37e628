/*
 * Pairs two ways of pointing at an augmented transaction when searching by contract: an
 * AugmentedTransactionIdentificationBapi that wraps its id, and a TransactionIdentityBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.transaction.TransactionIdentityBapi

/**
 * Both are optional, and nothing here requires either one to be set. Jackson binds each under its
 * property name.
 */
class AugmentedTransactionSearchByContractBapi @JsonCreator constructor(
        @get:JsonProperty("augmentedTransactionIdentification") @param:JsonProperty("augmentedTransactionIdentification") val augmentedTransactionIdentification: AugmentedTransactionIdentificationBapi? = null,
        @get:JsonProperty("augmentedTransactionIdentity") @param:JsonProperty("augmentedTransactionIdentity") val augmentedTransactionIdentity: TransactionIdentityBapi? = null
)
