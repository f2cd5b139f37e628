/*
 * Shows the Wero settings with views, driven by a view model. States switch between a loader and
 * the account list. Effects either open the account-info dialog or set the deactivation text. The
 * deactivation button opens the opposition-right screen. Accounts are loaded at creation and again
 * from onRetry, and each load refills the same adapter, which lives as a field. Every row gets a
 * click callback that does nothing.
 */
package fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroConfirmationAccountInfoBinding
import fr.lantabex.pulsar.transfer.ui.wero.adapters.WeroAccountItemAdapter
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountselection.adapter.WeroAccountSelectionRow
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.WeroOppositionRightActivity
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Wero settings, opened by the Wero hub: the accounts enrolled in Wero, what the receiving account
 * is, and the deactivation of Wero. Once Wero is deactivated, it returns RESULT_OK, which closes
 * the hub.
 */
class WeroConfigurationActivity : MviActivity() {

    private val viewModel by viewModel<WeroConfigurationViewModel>()
    /**
     * The adapter's type limits every row to a WeroAccountItemAdapter bound to an Account row.
     */
    private val adapter = GenericRecyclerViewAdapter<WeroAccountItemAdapter<WeroAccountSelectionRow.Account>>()

    // The opposition screen returns 102 when left with back, which keeps this screen open
    private val deactivationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != WeroOppositionRightActivity.BACK_CODE) {
                // Any result other than the back code, including a cancelled one, counts as a
                // deactivation: RESULT_OK goes to the caller and this screen closes.
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.transfer_wero_configuration_activity)
        setupToolbar()
        val loader = findViewById<ContentLoadingProgressBar>(R.id.wero_configuration_loader)
        // The adapter is attached before any state arrives, so a Content state can fill it at any
        // time.
        findViewById<RecyclerView>(R.id.wero_configuration_accounts).adapter = adapter
        findViewById<View>(R.id.wero_configuration_account_info).setOnClickListener { viewModel.onAccountInfoClicked() }
        findViewById<View>(R.id.wero_configuration_disable).setOnClickListener {
            launchActivity(Intent(this, WeroOppositionRightActivity::class.java), deactivationLauncher)
        }
        // Loading shows the loader. For Content, the rows are replaced inside the lambda given to
        // hide, and each row's empty callback ignores the account number it receives.
        observeState(viewModel) { state ->
            when (state) {
                WeroConfigurationState.Loading -> loader.show()
                is WeroConfigurationState.Content -> loader.hide { adapter.setItems(state.accounts.map { WeroAccountItemAdapter(it) {} }) }
            }
        }
        observeEffect(viewModel) { effect ->
            when (effect) {
                WeroConfigurationEffect.DisplayAccountInfo -> displayAccountInfo()
                is WeroConfigurationEffect.OnDisableDescriptionUpdate ->
                    findViewById<TextView>(R.id.wero_configuration_disable_description).setText(effect.description)
            }
        }
        // The load starts only after the state and effect observers are set. It runs again on
        // every creation of the activity.
        viewModel.loadAccounts()
    }

    /**
     * Retrying runs the same load, which first goes back to Loading.
     */
    override fun onRetry() = viewModel.loadAccounts()

    /**
     * A new dialog view is inflated each time. The close button has a null listener, so it only
     * dismisses the dialog.
     */
    private fun displayAccountInfo() {
        // The view is inflated with a null parent because the dialog, not a view group, will hold
        // it.
        val info = TransferWeroConfirmationAccountInfoBinding.bind(
            layoutInflater.inflate(R.layout.transfer_wero_confirmation_account_info, null)
        )
        AlertDialog.Builder(this)
            .setView(info.root)
            .setPositiveButton(R.string.action_close, null)
            .show()
    }
}
