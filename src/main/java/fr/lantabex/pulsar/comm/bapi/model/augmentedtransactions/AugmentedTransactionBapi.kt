package fr.lantabex.pulsar.comm.bapi.model.augmentedtransactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Tous les champs sont nullables
 *
 * @property identification identification de la transaction
 */
class AugmentedTransactionBapi @JsonCreator constructor(
    @param:JsonProperty("augmentedTransactionIdentification") @get:JsonProperty("augmentedTransactionIdentification")
    val identification: AugmentedTransactionIdentificationBapi? = null,
    @param:JsonProperty("valueDate") @get:JsonProperty("valueDate")
    val valueDate: String? = null,
    @param:JsonProperty("tradeDate") @get:JsonProperty("tradeDate")
    val tradeDate: String? = null,
    @param:JsonProperty("postingDate") @get:JsonProperty("postingDate")
    val postingDate: String? = null,
    @param:JsonProperty("label1") @get:JsonProperty("label1")
    val label1: String? = null,
    @param:JsonProperty("label2") @get:JsonProperty("label2")
    val label2: String? = null,
    @param:JsonProperty("label3") @get:JsonProperty("label3")
    val label3: String? = null,
    @param:JsonProperty("transactionType") @get:JsonProperty("transactionType")
    val transactionType: ShortTypologyBapi? = null,
    @param:JsonProperty("balance") @get:JsonProperty("balance")
    val balance: AmountBapi? = null,
    @param:JsonProperty("originBalance") @get:JsonProperty("originBalance")
    val originBalance: AmountBapi? = null,
    @param:JsonProperty("transactionReference") @get:JsonProperty("transactionReference")
    val transactionReference: String? = null,
    @param:JsonProperty("transactionDebitIndicator") @get:JsonProperty("transactionDebitIndicator")
    val transactionDebitIndicator: Boolean? = null,
    @param:JsonProperty("foreignCurrencyCharacteristics") @get:JsonProperty("foreignCurrencyCharacteristics")
    val foreignCurrencyCharacteristics: AugmentedTransactionForeignCurrencyCharacteristicsBapi? = null,
    @param:JsonProperty("paymentCardCharacteristics") @get:JsonProperty("paymentCardCharacteristics")
    val paymentCardCharacteristics: AugmentedTransactionPaymentCardCharacteristicsBapi? = null,
    @param:JsonProperty("remittancePaymentCardCharacteristics") @get:JsonProperty("remittancePaymentCardCharacteristics")
    val remittancePaymentCardCharacteristics: AugmentedTransactionRemittancePaymentCardCharacteristicsBapi? = null,
    @param:JsonProperty("checkCharacteristics") @get:JsonProperty("checkCharacteristics")
    val checkCharacteristics: AugmentedTransactionCheckCharacteristicsBapi? = null,
    @param:JsonProperty("remittanceCheckCharacteristics") @get:JsonProperty("remittanceCheckCharacteristics")
    val remittanceCheckCharacteristics: AugmentedTransactionRemittanceCheckCharacteristicsBapi? = null,
    @param:JsonProperty("remittanceTerminalPaymentCardCharacteristics") @get:JsonProperty("remittanceTerminalPaymentCardCharacteristics")
    val remittanceTerminalPaymentCardCharacteristics: AugmentedTransactionRemittanceTerminalPaymentCardCharacteristicsBapi? = null,
    @param:JsonProperty("transferCharacteristics") @get:JsonProperty("transferCharacteristics")
    val transferCharacteristics: AugmentedTransactionTransferCharacteristicsBapi? = null,
    @param:JsonProperty("directDebitCharacteristics") @get:JsonProperty("directDebitCharacteristics")
    val directDebitCharacteristics: AugmentedTransactionDirectDebitCharacteristicsBapi? = null
)
