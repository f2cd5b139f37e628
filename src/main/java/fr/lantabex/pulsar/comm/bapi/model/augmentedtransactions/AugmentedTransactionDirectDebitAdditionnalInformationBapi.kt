/*
 * Carries two optional creditor details of a direct debit, bound to JSON fields of the same names
 * through Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each argument defaults to null, so an absent field stays null.
 */
class AugmentedTransactionDirectDebitAdditionnalInformationBapi @JsonCreator constructor(
    @param:JsonProperty("sepaCreditorIdentifier") @get:JsonProperty("sepaCreditorIdentifier")
    val sepaCreditorIdentifier: String? = null,
    @param:JsonProperty("creditorCountryType") @get:JsonProperty("creditorCountryType")
    val creditorCountryType: String? = null
)
