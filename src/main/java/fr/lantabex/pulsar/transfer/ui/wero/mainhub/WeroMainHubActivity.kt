/*
 * Shows the main hub as a recycler list built from the view model's Content state, and turns each
 * row type into an adapter whose click opens the matching screen. onCreateComplete sets the
 * layout, wires the list, registers the state observer and only then starts the view model. Two
 * result launchers close the loop: returning from the money request history triggers a refresh,
 * and returning from configuration with RESULT_OK closes the hub. A tutorial extra, read once,
 * opens the money request form straight away.
 */
package fr.lantabex.pulsar.transfer.ui.wero.mainhub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMainHubActivityBinding
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMainMenuEntryAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuPlusEntryAdapter
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuPlusSeparatorAdapter
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.WeroMoneyRequestHistoryActivity
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount.WeroSelectAccountQRCodeActivity
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.transfercreation.WeroTransferCreationActivity
import fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist.WeroConfigurationActivity
import fr.lantabex.pulsar.ui.adapters.SecondaryOutlinedButtonAdapter
import fr.lantabex.pulsar.ui.recyclerview.setupItemLayouts
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class WeroMainHubActivity : MviActivity() {

    /**
     * Inflated on first access from onCreateComplete on the main thread, which is why no locking
     * mode is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferWeroMainHubActivityBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<WeroMainHubViewModel>()

    /**
     * One adapter lives as long as the activity; each new Content passes it the full new item
     * list.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires; any result other than RESULT_OK leaves the hub open.
     */
    private val configurationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Refreshes whatever the result code, so the hub rows are reloaded after every visit to the
     * history screen.
     */
    private val requestHistoryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.refresh()
        }


    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)

        with(binding.recyclerView) {
            // The qualified this is needed because inside with, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@WeroMainHubActivity.adapter
            setupItemLayouts(
                R.layout.transfer_main_menu_hub_item,
                R.layout.transfer_main_menu_hub
            )
        }

        // Only Content changes the list; any other state is ignored here.
        observeState(viewModel) { state: State ->
            when (state) {
                is Content -> {
                    updateAdapterItems(state.entries)
                }
                else -> {}
            }
        }
        viewModel.start()

        // coming from the tutorial, open the money request form directly
        if (intent.extras?.getBoolean("TRANSFER_WERO_FROM_TUTORIAL").orFalse()) {
            // Removing the extra keeps a later read of this same intent from opening the form a
            // second time.
            intent.removeExtra("TRANSFER_WERO_FROM_TUTORIAL")
            openTransferCreation()
        }
    }

    private fun openTransferCreation() {
        val intent = Intent(this, WeroTransferCreationActivity::class.java)
        // The same creation screen serves sending and requesting: this extra selects the request
        // form, and SendMoney leaves it out.
        intent.putExtra("TRANSFER_WERO_ASK_FORM_MONEY", true)
        startActivity(intent)
    }

    private fun updateAdapterItems(entries: List<WeroMainHubRow>) {
        // The when has no else branch, so as an expression it must cover every row type and a new
        // row type must get an adapter here.
        adapter.setItems(entries.map {
            when (it) {
                is WeroMainHubRow.DisplayQrCode -> {
                    TransferMenuPlusEntryAdapter(data = it) {
                        // The flag is CLEAR_TOP: if the QR code screen is already in the task, the
                        // screens above it are closed instead of a second copy being added.
                        launchActivity(
                            Intent(this, WeroSelectAccountQRCodeActivity::class.java),
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            options = null
                        )
                    }
                }
                is WeroMainHubRow.SeparatorTitle -> {
                    TransferMenuPlusSeparatorAdapter(data = it)
                }

                is WeroMainHubRow.SendMoney -> {
                    TransferMenuPlusEntryAdapter(data = it) {
                        startActivity(
                            Intent(
                                this,
                                WeroTransferCreationActivity::class.java,
                            )
                        )
                    }
                }

                is WeroMainHubRow.AskForMoney -> {
                    TransferMenuPlusEntryAdapter(data = it) { openTransferCreation() }
                }

                is WeroMainHubRow.DisplayMyRequest -> {
                    TransferMainMenuEntryAdapter(data = it) {
                        launchActivity(
                            Intent(this, WeroMoneyRequestHistoryActivity::class.java).apply {
                                // DisplayMyRequest lists the requests sent and AnswerToRequest
                                // the ones received: the flag is the only difference.
                                putExtra("TRANSFER_WERO_MONEY_REQUEST_IS_RECEIVED", false)
                            },
                            requestHistoryLauncher
                        )
                    }
                }
                is WeroMainHubRow.AnswerToRequest -> {
                    TransferMainMenuEntryAdapter(data = it) {
                        launchActivity(
                            Intent(this, WeroMoneyRequestHistoryActivity::class.java).apply {
                                putExtra("TRANSFER_WERO_MONEY_REQUEST_IS_RECEIVED", true)
                            },
                            requestHistoryLauncher
                        )
                    }
                }
                is WeroMainHubRow.WeroParameterButton -> {
                    SecondaryOutlinedButtonAdapter(data = it) {
                        launchActivity(
                            Intent(this, WeroConfigurationActivity::class.java),
                            configurationLauncher
                        )
                    }
                }
            }
        })
    }
}
