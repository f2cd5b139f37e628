/*
 * Defines how the improved transaction history screen and its presenter talk to each other. The
 * view renders rows, opens a transaction's details or shows an unavailable state. The presenter
 * extends the base history presenter and also receives the selected transaction.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.improved

import fr.lantabex.pulsar.accounts.ui.model.TransactionLightUIModel
import fr.lantabex.pulsar.accounts.ui.product.history.BaseTransactionHistoryPresenter
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionHistoryImprovedRow
import fr.lantabex.pulsar.sdk.ui.BaseView

class TransactionHistoryImprovedContract {

    interface View : BaseView<Presenter> {
        fun showRows(rows: List<TransactionHistoryImprovedRow>)

        fun openTransactionDetails(transactionId: String)

        fun showUnavailable()
    }

    interface Presenter : BaseTransactionHistoryPresenter<View> {
        fun onTransactionLightDetailsSelected(transaction: TransactionLightUIModel)
    }
}
