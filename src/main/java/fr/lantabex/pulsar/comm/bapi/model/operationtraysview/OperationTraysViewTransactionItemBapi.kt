/*
 * Describes one transaction listed in an operation tray view, for JSON binding. The parameters
 * have no defaults, so Kotlin callers must pass all six, though each may be null. The creation and
 * execution dates stay raw strings with no parsing or format check.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

class OperationTraysViewTransactionItemBapi @JsonCreator constructor(
        @JsonProperty("transactionId") @get:JsonProperty("transactionId") val transactionId: String?,
        @JsonProperty("transactionStatus") @get:JsonProperty("transactionStatus") val transactionStatus: ShortTypologyBapi?,
        @JsonProperty("transactionReferenceAccountLabel") @get:JsonProperty("transactionReferenceAccountLabel") val transactionReferenceAccountLabel: String?,
        @JsonProperty("transactionAmount") @get:JsonProperty("transactionAmount") val transactionAmount: AmountBapi?,
        @JsonProperty("transactionCreationDate") @get:JsonProperty("transactionCreationDate") val transactionCreationDate: String?,
        @JsonProperty("transactionExecutionDate") @get:JsonProperty("transactionExecutionDate") val transactionExecutionDate: String?)
