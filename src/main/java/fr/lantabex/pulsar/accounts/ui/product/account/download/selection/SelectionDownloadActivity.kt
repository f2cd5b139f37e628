/*
 * Shows the accounts as a single-choice list and, on a tap, asks the view model to download that
 * account's transactions and closes the screen. onCreate wires the list, subscribes to state, then
 * requests the accounts. Each Content state replaces every row with fresh adapters built from its
 * selections.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.selection

import android.os.Bundle
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.SelectionDownloadActivityBinding
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.setUpDefaultLinearLayoutManager
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SelectionDownloadActivity : MviActivity() {

    override val menuResId: Int? = R.menu.menu_selection_download

    /**
     * Created on first use in onCreate; NONE skips locking, so it must be read only on the main
     * thread.
     */
    private val binding by lazy(NONE) { SelectionDownloadActivityBinding.inflate(layoutInflater) }
    private val viewModel: SelectionDownloadViewModel by viewModel()
    private val adapter = GenericRecyclerViewAdapter<SelectionDownloadAccountAdapter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        binding.recyclerView.setUpDefaultLinearLayoutManager()
        binding.recyclerView.adapter = adapter
        // States other than Content are ignored, so the list keeps its last rows until new Content
        // arrives.
        observeState(viewModel) { state ->
            if (state is Content) {
                val accounts = state.accounts.map { selection ->
                    SelectionDownloadAccountAdapter(selection) { account ->
                        viewModel.downloadTransactions(account)
                        // The download screen shows the account chosen once back.
                        finish()
                    }
                }
                adapter.setItems(accounts)
            }
        }
        viewModel.getAccounts()
    }

    // All setup is done in onCreate.
    override fun onCreateComplete(savedInstanceState: Bundle?) {}
}
