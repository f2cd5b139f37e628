/*
 * Models list rows as a sealed interface, so a `when` over the row kinds can be exhaustive.
 */
package fr.lantabex.pulsar.transfer.ui.ptopaccounteligiblelist.row

import fr.lantabex.pulsar.transfer.domain.model.uicommon.AccountDebtorListUIModel
import fr.lantabex.pulsar.transfer.ui.common.accountdebitlist.DebitAccountListAdapterData

internal sealed interface TransferPtoPAccountEligibleListRow {

    /**
     * Being a data class, two rows are equal when both their account model and creditor id match.
     */
    data class AccountDebit(
        override val accountDebtorListUIModel: AccountDebtorListUIModel,
        override val creditorId: String
    ) : TransferPtoPAccountEligibleListRow, DebitAccountListAdapterData
}
