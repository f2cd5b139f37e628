package fr.lantabex.pulsar.directdebit.ui.main

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.DirectDebitCompanyMandatesFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity

/**
 * Hosts the company mandates of the account given in [EXTRA_DIRECT_DEBIT_ACCOUNT_ID]. The mandate
 * screens and the help it opens are launched through [mandateLauncher] and [helpLauncher]; the list
 * refreshes itself when it comes back.
 */
class DirectDebitMainActivity : AbstractActivity() {

    val mandateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    val helpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val accountId = intent.getStringExtra(EXTRA_DIRECT_DEBIT_ACCOUNT_ID).orEmpty()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DirectDebitCompanyMandatesFragment.newInstance(accountId))
                .commit()
        }
    }

    companion object {
        const val EXTRA_DIRECT_DEBIT_ACCOUNT_ID = "EXTRA_DIRECT_DEBIT_ACCOUNT_ID"
    }
}
