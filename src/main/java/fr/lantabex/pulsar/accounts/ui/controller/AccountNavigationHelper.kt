package fr.lantabex.pulsar.accounts.ui.controller

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceInput
import fr.lantabex.pulsar.accounts.ui.search.SearchTransactionInput
import fr.lantabex.pulsar.accounts.ui.search.TransactionSearchActivity
import fr.lantabex.pulsar.accounts.ui.transaction.details.improved.TransactionDetailsImprovedActivity

/** Opens the accounts screens from other screens. */
internal object AccountNavigationHelper {

    /** Back to the accounts [activity] was opened from. */
    fun navigateToAccounts(activity: Activity) = activity.finish()

    /** Shows the card remittance operation of [input] in detail. */
    fun openGlobalCardRemittance(activity: Activity, input: GlobalCardRemittanceInput) =
        navigateToTransactionDetails(activity, input.transactionId)

    /** Shows the improved transaction [transactionId] in detail. */
    fun navigateToTransactionDetails(activity: Activity, transactionId: String) {
        activity.startActivity(
            Intent(activity, TransactionDetailsImprovedActivity::class.java)
                .putExtra(TransactionDetailsImprovedActivity.EXTRA_TRANSACTION_ID, transactionId)
        )
    }

    /** Opens the search through the transactions of [input]. */
    fun navigateToTransactionSearch(fragmentActivity: FragmentActivity, input: SearchTransactionInput) {
        fragmentActivity.startActivity(
            Intent(fragmentActivity, TransactionSearchActivity::class.java)
                .putExtra(TransactionSearchActivity.EXTRA_SEARCH_INPUT, input)
        )
    }
}
