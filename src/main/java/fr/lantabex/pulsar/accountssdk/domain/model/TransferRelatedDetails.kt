/*
 * Classifies a transaction's type as an outgoing or incoming transfer, with the wider checks built
 * on the narrower ones through default interface methods.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

interface TransferRelatedDetails {
    val type: TransactionType

    fun isTransferOut() = type == TransactionType.TransferOut || type == TransactionType.TransferOutExternal

    fun isTransferIn() = type == TransactionType.TransferIn || type == TransactionType.TransferInExternal

    /**
     * True for TransferOutInternal, TransferOut or TransferOutExternal.
     */
    fun isInternalOutgoingDetail() = type == TransactionType.TransferOutInternal || isTransferOut()

    fun isInternalIncomingDetail() = type == TransactionType.TransferInInternal || isTransferIn()

    fun isAnyOutgoing() = isInternalOutgoingDetail()
}
