/*
 * Groups the direct debit details of a transaction, with the creditor additional information and
 * the mandate information held as nested objects.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson builds the object through this constructor from the JSON fields named in the
 * annotations, and the getter annotations keep those names on output; a missing field, nested
 * objects included, stays null.
 */
class AugmentedTransactionDirectDebitCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("remittanceInformation") @get:JsonProperty("remittanceInformation")
    val remittanceInformation: String? = null,
    @param:JsonProperty("debtorLabel") @get:JsonProperty("debtorLabel")
    val debtorLabel: String? = null,
    @param:JsonProperty("iban") @get:JsonProperty("iban")
    val iban: String? = null,
    @param:JsonProperty("creditorLabel") @get:JsonProperty("creditorLabel")
    val creditorLabel: String? = null,
    @param:JsonProperty("additionalInformations") @get:JsonProperty("additionalInformations")
    val additionalInformations: AugmentedTransactionDirectDebitAdditionnalInformationBapi? = null,
    @param:JsonProperty("mandateInformations") @get:JsonProperty("mandateInformations")
    val mandateInformations: AugmentedTransactionDirectDebitMandateInformationBapi? = null
)
