/*
 * Holds direct debit mandate details bound to JSON by Jackson. The annotated constructor reads
 * each key, and the annotated getter writes it back under the same name, so input and output keys
 * match.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every key is optional, and a missing one leaves its property null. signatureDate is kept as raw
 * text with no date parsing.
 */
class AugmentedTransactionDirectDebitMandateInformationBapi @JsonCreator constructor(
        @get:JsonProperty("uniqueMandateReference") @param:JsonProperty("uniqueMandateReference") val uniqueMandateReference: String? = null,
        @get:JsonProperty("categoryType") @param:JsonProperty("categoryType") val categoryType: ShortTypologyBapi? = null,
        @get:JsonProperty("recurrenceIndicator") @param:JsonProperty("recurrenceIndicator") val recurrenceIndicator: Boolean? = null,
        @get:JsonProperty("signatureDate") @param:JsonProperty("signatureDate") val signatureDate: String? = null
)
