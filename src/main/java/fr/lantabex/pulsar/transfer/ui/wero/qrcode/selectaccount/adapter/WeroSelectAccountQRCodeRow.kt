/*
 * Defines the row kinds of the QR code account selection list: a heading that only carries a
 * title, and an account row exposing the fields WeroAccountData requires plus an optional bic.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount.adapter

import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEnrolledAccountEntity
import fr.lantabex.pulsar.transfer.ui.wero.adapters.WeroAccountData
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData

import kotlin.jvm.JvmInline

sealed interface WeroSelectAccountQRCodeRow {

    @JvmInline
    value class LabelText(override val title: StringFactory) : WeroSelectAccountQRCodeRow,
        SectionAdapterData

    data class Accounts(
        override val accountName: String,
        override val accountNumber: String,
        override val accountOwnerLabel: String,
        override val weroTag: StringFactory,
        override val balance: ColoredAmount,
        val bic: String?,
    ) : WeroSelectAccountQRCodeRow, WeroAccountData {

        /**
         * Maps an enrolled-account entity to a row: a missing name or owner label becomes an empty
         * string, the tag is always empty and bic is always null, while the balance is wrapped as
         * a ColoredAmount.
         */
        constructor(weroEnrolledAccountEntity: WeroEnrolledAccountEntity) : this(
            accountName = weroEnrolledAccountEntity.accountName ?: "",
            accountNumber = weroEnrolledAccountEntity.accountNumber,
            accountOwnerLabel = weroEnrolledAccountEntity.accountOwnerLabel ?: "",
            weroTag = emptyStringFactory(),
            balance = ColoredAmount(weroEnrolledAccountEntity.balance),
            bic = null
        )
    }

}
