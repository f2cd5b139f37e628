/*
 * Turns a CompanyMandate dto into the fields a list row displays. Null creditor label and unique
 * reference become empty strings, and the status is mapped by CompanyMandateUIStatusModel.create.
 * Two builders differ only in the account fields.
 */
package fr.lantabex.pulsar.directdebit.ui.companymandates.list

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.domain.model.CompanyMandate
import fr.lantabex.pulsar.directdebit.ui.common.DirectDebitBaseUIModel
import fr.lantabex.pulsar.directdebit.ui.main.model.DirectDebitAccountUIModel
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

/**
 * Company Mandate UIModel
 */
data class CompanyMandateUIModel(
    val id: String,
    val creditorLabel: String,
    val accountNumber: StringFactory,
    val accountLabel: String,
    val uniqueMandateReference: String,
    val status: CompanyMandateUIStatusModel
) : DirectDebitBaseUIModel {
    /**
     * create UI Model from dto.
     */
    constructor(dto: CompanyMandate) : this(
        id = dto.identifier.coreId,
        creditorLabel = dto.creditorLabel ?: "",
        accountNumber = dto.accountNumber.toStringFactory(),
        accountLabel = "",
        uniqueMandateReference = dto.uniqueMandateReference ?: "",
        status = CompanyMandateUIStatusModel.create(dto)
    )

    /**
     * Entry point that picks the builder depending on whether the mandate's account was found.
     */
    companion object {
        /**
         * create UI Model from dto, using the account when available.
         */
        fun create(dto: CompanyMandate, account: DirectDebitAccountUIModel?): CompanyMandateUIModel {
            // With an account, the number is formatted through string resource t0, and the
            // account's label is shown.
            return if (account != null) {
                // When maskedAccountNumber is empty, the full accountNumber is passed to t0
                // instead.
                CompanyMandateUIModel(
                    id = dto.identifier.coreId,
                    creditorLabel = dto.creditorLabel ?: "",
                    accountNumber = stringFactoryOf(
                        R.string.t0,
                        account.maskedAccountNumber.ifEmpty { account.accountNumber }
                    ),
                    accountLabel = account.label,
                    uniqueMandateReference = dto.uniqueMandateReference ?: "",
                    status = CompanyMandateUIStatusModel.create(dto)
                )
            } else {
                // With no account, the secondary constructor uses the dto's own account number as
                // text and leaves accountLabel empty.
                CompanyMandateUIModel(dto)
            }
        }
    }
}
