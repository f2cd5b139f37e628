package fr.lantabex.pulsar.directdebit.configuration

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.CoreMandateDetailedInformationActivity
import fr.lantabex.pulsar.directdebit.ui.main.contestreason.DirectDebitContestReasonActivity

/** Opens the choice of the reason to contest the direct debit [directDebitId]. */
fun startDirectDebitContestActivity(activity: Activity, directDebitId: String) =
    activity.startActivity(
        Intent(activity, DirectDebitContestReasonActivity::class.java).putExtra("EXTRA_DIRECT_DEBIT_ID", directDebitId)
    )

/** Opens the detail of the core mandate [mandateId] of the account [accountId]. */
fun Activity.startDirectDebitMandateDetail(accountId: String, mandateId: String) =
    startActivity(
        Intent(this, CoreMandateDetailedInformationActivity::class.java)
            .putExtra(CoreMandateDetailedInformationActivity.EXTRA_ACCOUNT_ID, accountId)
            .putExtra(CoreMandateDetailedInformationActivity.EXTRA_MANDATE_ID, mandateId)
    )
