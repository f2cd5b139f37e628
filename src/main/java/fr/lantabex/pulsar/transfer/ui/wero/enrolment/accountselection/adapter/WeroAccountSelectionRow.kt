/*
 * Wero account list rows have one kind, Account, which also implements WeroAccountData so that
 * WeroAccountItemAdapter can bind it. Its second constructor builds it straight from an
 * enrolled-account entity, and WeroConfigurationViewModel uses that constructor as a function
 * reference.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountselection.adapter

import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEnrolledAccountEntity
import fr.lantabex.pulsar.transfer.ui.wero.adapters.WeroAccountData

/**
 * Rows of a Wero account list.
 */
sealed interface WeroAccountSelectionRow {

    /** An account: its name, number, owner and balance. */
    data class Account(
        override val accountName: String,
        override val accountNumber: String,
        override val accountOwnerLabel: String,
        override val weroTag: StringFactory,
        override val balance: ColoredAmount,
    ) : WeroAccountSelectionRow, WeroAccountData {

        /**
         * A missing name or owner becomes an empty string, so a row always has text: an entity
         * with a null accountName gives accountName "". The Wero tag always starts empty, and the
         * raw balance is wrapped in a ColoredAmount.
         */
        constructor(entity: WeroEnrolledAccountEntity) : this(
            accountName = entity.accountName.orEmpty(),
            accountNumber = entity.accountNumber,
            accountOwnerLabel = entity.accountOwnerLabel.orEmpty(),
            weroTag = emptyStringFactory(),
            balance = ColoredAmount(entity.balance)
        )
    }
}
