package fr.lantabex.pulsar.accounts.ui.controller

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceInput
import fr.lantabex.pulsar.accounts.ui.transaction.details.improved.TransactionDetailsImprovedActivity

/** Opens the accounts screens from other screens. */
internal object AccountNavigationHelper {

    /** Back to the accounts [activity] was opened from. */
    fun navigateToAccounts(activity: Activity) = activity.finish()

    /** Shows the card remittance operation of [input] in detail. */
    fun openGlobalCardRemittance(activity: Activity, input: GlobalCardRemittanceInput) {
        activity.startActivity(
            Intent(activity, TransactionDetailsImprovedActivity::class.java)
                .putExtra(TransactionDetailsImprovedActivity.EXTRA_TRANSACTION_ID, input.transactionId)
        )
    }
}
