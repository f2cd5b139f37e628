package fr.lantabex.pulsar.transfer.domain.usecase

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroTransferInformationEntity

/**
 * The Wero transfer being made (or the money being asked for), shared by the transfer screen and
 * the QR code scanner.
 */
class TransferCreationUseCase {

    private var transferData = TransferData(false)

    fun getTransferData(): TransferData = transferData

    /** Starts a new transfer, or a money request when [isAskForMoney]. */
    fun start(isAskForMoney: Boolean) {
        transferData = TransferData(isAskForMoney)
    }

    fun updateAmount(amount: Amount) {
        transferData.amount = amount
    }

    fun setWeroCreditor(id: String, name: String, creditorType: WeroTransferCreditorType) {
        transferData.creditor = WeroTransferInformationEntity(creditorType, null, null, name, id)
    }

    /** A transfer's creditor and amount; the amount is zero until one is set. */
    class TransferData(private val isAskForMoney: Boolean) {
        internal var amount = Amount()
        var creditor: WeroTransferInformationEntity? = null
            internal set

        fun isAskForMoney(): Boolean = isAskForMoney

        fun getAmount(): Amount = amount
    }
}
