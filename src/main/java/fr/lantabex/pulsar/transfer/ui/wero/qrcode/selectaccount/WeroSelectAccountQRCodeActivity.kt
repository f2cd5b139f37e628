/*
 * Lists accounts for QR code display and opens the QR code display screen, either for the account
 * the user taps or directly when the view model reports a single enrolled account. Creation
 * attaches the state and effect observers, then asks the view model to load accounts. Loading
 * shows the loader, and Content hides it and rebuilds the list. The display screen is always
 * opened through resultLauncher, so its result either closes this screen or makes the view model
 * check the accounts again.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroSelectAccountQrCodeActivityBinding
import fr.lantabex.pulsar.transfer.ui.wero.adapters.WeroAccountItemAdapter
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.display.WeroDisplayQRCodeActivity
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount.adapter.WeroSelectAccountQRCodeRow
import fr.lantabex.pulsar.ui.adapters.SectionLargeCenteredItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeroSelectAccountQRCodeActivity : MviActivity() {

    private val viewModel: WeroSelectAccountQRCodeViewModel by viewModel()
    /**
     * Built without locking on first access, which happens when onCreateComplete passes its root
     * to setContentView.
     */
    private val binding: TransferWeroSelectAccountQrCodeActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferWeroSelectAccountQrCodeActivityBinding.inflate(layoutInflater)
    }
    /**
     * One adapter serves the whole lifetime of the screen; each Content state replaces its items
     * through setItems.
     */
    private val accountsAdapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()
    override val menuResId: Int = R.menu.transfer_wero_select_account_qr_code

    override fun handleBackPressed(): Boolean {
        return super.handleBackPressed()
    }

    // Leaving the QR code screen by cancelling closes this screen too; otherwise the accounts are checked again.
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            finish()
        } else {
            viewModel.checkAccounts()
        }
    }

    /**
     * Both observers are attached before loadEnrolledAccounts is called at the end, so the results
     * of that load find their handlers in place.
     */
    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()
        binding.enrolledAccountsRecycler.adapter = accountsAdapter

        observeState(viewModel) { state ->
            when (state) {
                is WeroSelectAccountQRCodeState.Content -> binding.loader.hide {
                    updateEnrolledAccounts(state.models)
                }

                is WeroSelectAccountQRCodeState.Loading -> {
                    binding.loader.show()
                }
            }
        }

        observeEffect(viewModel) { effect ->
            when (effect) {
                is WeroSelectAccountQRCodeEffect.OnlyOneEnrolledAccount -> {
                    // With a single account there is no list to pick from, so the display screen
                    // opens as soon as the loader is hidden.
                    binding.loader.hide {
                        launchActivity(
                            Intent(
                                this@WeroSelectAccountQRCodeActivity,
                                WeroDisplayQRCodeActivity::class.java
                            ), resultLauncher
                        )
                    }
                }

                is WeroSelectAccountQRCodeEffect.CannotSelectAnotherAccount -> {
                    finish()
                }

                is WeroSelectAccountQRCodeEffect.CanSelectAnotherAccount -> {
                    // The screen stays open with its list so the user can pick an account.
                    binding.loader.hide()
                }
            }
        }
        viewModel.loadEnrolledAccounts()
    }

    /**
     * The recycler is made visible, and each row model becomes its own adapter: LabelText becomes
     * a centered section item and Accounts becomes a clickable account item.
     */
    private fun updateEnrolledAccounts(models: List<WeroSelectAccountQRCodeRow>) {
        binding.enrolledAccountsRecycler.visibility = View.VISIBLE
        accountsAdapter.setItems(models.map { model ->
            when (model) {
                is WeroSelectAccountQRCodeRow.LabelText -> SectionLargeCenteredItemAdapter(model)
                is WeroSelectAccountQRCodeRow.Accounts -> {
                    // The tapped account number goes to the view model before the display screen
                    // is launched.
                    WeroAccountItemAdapter(model) { accountNumber ->
                        viewModel.selectAccount(accountNumber)
                        launchActivity(
                            Intent(
                                this@WeroSelectAccountQRCodeActivity,
                                WeroDisplayQRCodeActivity::class.java
                            ), resultLauncher
                        )
                    }
                }
            }
        })
    }
}
