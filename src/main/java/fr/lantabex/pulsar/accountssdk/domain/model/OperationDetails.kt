/*
 * Operation details for a transfer. They hold a required reference plus optional amounts, labels
 * and currency, and the memo, reference code and reversal flags have defaults.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.comm.meniga.services.GranularityCode
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

interface OperationDetails : TransferRelatedDetails {

    val reference: String
    val granularity: String?
    val netAmount: Amount?
    val feeAmount: Amount?
    val memo: String?
    val operationLabel: String?
    val grossAmount: Amount?
    val currency: String?
    val operation: TransactionOperation?
    val isMemoOperation: Boolean
        get() = false
    val referenceCode: String?
        get() = null
    val isReversed: Boolean
        get() = false

    /**
     * Needs both the CardRefund type and a granularity equal to GranularityCode.IN's code; a
     * refund with a null granularity is not incoming.
     */
    fun isIncomingCardRefund(): Boolean {
        return type == TransactionType.CardRefund && granularity == GranularityCode.IN.code
    }
}
