/*
 * Holds terminal card remittance figures: a remittance number, a gross amount and a commission sum
 * as nested AmountBapi objects, and an invoice count.
 */
package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * invoiceCount is declared Double, unlike the Int counts in the sibling classes, so a fractional
 * JSON number is accepted. Every field stays null when absent.
 */
class AugmentedTransactionRemittanceTerminalPaymentCardCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("remittanceNumber") @param:JsonProperty("remittanceNumber") val remittanceNumber: Int? = null,
        @get:JsonProperty("grossAmount") @param:JsonProperty("grossAmount") val grossAmount: AmountBapi? = null,
        @get:JsonProperty("commissionSum") @param:JsonProperty("commissionSum") val commissionSum: AmountBapi? = null,
        @get:JsonProperty("invoiceCount") @param:JsonProperty("invoiceCount") val invoiceCount: Double? = null
)
