package fr.lantabex.pulsar.directdebit.configuration

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.CoreMandateDetailedInformationActivity
import fr.lantabex.pulsar.directdebit.ui.main.contestreason.DirectDebitContestReasonActivity
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters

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

private fun AbstractActivity.launch(
    key: NavigationKey,
    launcher: ActivityResultLauncher<Intent>,
    vararg extras: Pair<String, Any?>
) = navigationRouter.intentOf(this, key, NavigationParameters(extras = bundleOf(*extras)))?.let(launcher::launch)

/** Opens the detail of the company mandate [companyMandateId], when a module maps that screen. */
fun AbstractActivity.openCompanyMandateDetail(companyMandateId: String, launcher: ActivityResultLauncher<Intent>) =
    launch(NavigationKey.DIRECT_DEBIT_COMPANY_MANDATE_DETAIL, launcher, "EXTRA_COMPANY_MANDATE_ID" to companyMandateId)

/** Opens the company mandate search, when a module maps that screen. */
fun AbstractActivity.openCompanyMandateSearch(launcher: ActivityResultLauncher<Intent>) =
    launch(NavigationKey.DIRECT_DEBIT_COMPANY_MANDATE_SEARCH, launcher)

/** Opens the company mandate filter, when a module maps that screen. */
fun AbstractActivity.openCompanyMandateFilter(launcher: ActivityResultLauncher<Intent>) =
    launch(NavigationKey.DIRECT_DEBIT_COMPANY_MANDATE_FILTER, launcher)

/** Opens the assistance. */
fun AbstractActivity.openDirectDebitHelp(launcher: ActivityResultLauncher<Intent>) =
    launch(NavigationKey.ASSISTANCE_MAIN, launcher)
