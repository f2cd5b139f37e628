package fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountselection.adapter

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEnrolledAccountEntity

/**
 * Rows of a Wero account list.
 */
sealed interface WeroAccountSelectionRow {

    /** An account: its name, number, owner and balance. */
    data class Account(
        val accountName: String,
        val accountNumber: String,
        val accountOwnerLabel: String,
        val balance: Amount,
    ) : WeroAccountSelectionRow {

        constructor(entity: WeroEnrolledAccountEntity) : this(
            accountName = entity.accountName.orEmpty(),
            accountNumber = entity.accountNumber,
            accountOwnerLabel = entity.accountOwnerLabel.orEmpty(),
            balance = entity.balance
        )
    }
}
