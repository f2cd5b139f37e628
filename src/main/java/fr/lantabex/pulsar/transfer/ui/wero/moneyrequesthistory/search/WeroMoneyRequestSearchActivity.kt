/*
 * Shows a searchable list of money requests, seeded with request rows and paging counters taken
 * from the launching intent and passed to the view model through Koin parameters. Typed queries go
 * to the view model, each Content state is turned into item adapters for the recycler view, and an
 * OnFilterClick effect opens the filter screen. The filter screen's result comes back as a filter
 * update. Any return from a request's details screen closes this screen.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.param
import fr.lantabex.pulsar.sdk.utils.extension.android.showKeyboard
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMoneyRequestSearchActivityBinding
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequestFilter
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.RequestType
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestItemAdapter
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.WeroMoneyRequestDetailsActivity
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.filter.WeroMoneyRequestFilterActivity
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.contacts.adapters.WeroSearchItemAdapter
import fr.lantabex.pulsar.ui.adapters.GenericMessageItemAdapter
import fr.lantabex.pulsar.ui.adapters.PaginationLoaderItemAdapter
import fr.lantabex.pulsar.ui.adapters.TitleItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setupItemLayouts
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class WeroMoneyRequestSearchActivity : MviActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreateComplete; NONE skips
     * locking, since the binding is used from the main thread here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TransferWeroMoneyRequestSearchActivityBinding.inflate(layoutInflater)
    }

    /**
     * When an extra is absent, these defaults apply: pending requests, received direction, no
     * automatic filter opening, and both page counters at 0.
     */
    private val requestType: RequestType by param("TRANSFER_WERO_MONEY_REQUESTS_TYPE", RequestType.PENDING)
    private val isReceived: Boolean by param("TRANSFER_WERO_MONEY_REQUESTS_IS_RECEIVED", true)
    private val shouldOpenFilter: Boolean by param("TRANSFER_WERO_MONEY_REQUESTS_SHOULD_OPEN_FILTER", false)
    private val actualPageLoaded: Int by param("TRANSFER_WERO_MONEY_REQUESTS_ACTUAL_PAGE_LOADED", 0)
    private val numberOfPageToLoad: Int by param("TRANSFER_WERO_MONEY_REQUESTS_SHOULD_NUMBER_OF_PAGE_TO_LOAD", 0)

    /**
     * Koin parameters are positional, so this order must match what the view model's definition
     * reads; the intent rows are read only when the view model is first created.
     */
    private val viewModel: WeroMoneyRequestSearchViewModel by viewModel {
        parametersOf(getRequestsFromIntent(), requestType, isReceived, actualPageLoaded, numberOfPageToLoad)
    }
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    /**
     * Both launchers are registered as field initializers, because registerForActivityResult must
     * run before the activity reaches STARTED.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFilterResult)
    private val detailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::finishOnResult)

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)

        setupSearch()

        // States other than Content are ignored, so the list keeps its last items.
        observeState(viewModel) { state: State ->
            when (state) {
                is Content -> adapter.setItems(state.models.generateItems())
                else -> Unit
            }
        }
        observeEffect(viewModel) { effect: Effect ->
            when (effect) {
                is OnFilterClick -> openFilter(effect)
                else -> Unit
            }
        }
        binding.recyclerView.run {
            setAdapter(this@WeroMoneyRequestSearchActivity.adapter)
            setOnLoadNextPage {
                // No further page is requested while the list starts with a title row
                if (this@WeroMoneyRequestSearchActivity.adapter.items[0].model !is WeroMoneyRequestRow.Title) {
                    viewModel.loadNextPage()
                }
            }
            setupItemLayouts(
                R.layout.title_item,
                R.layout.generic_message_item,
                R.layout.pagination_loader_item,
                R.layout.transfer_wero_search_item,
            )
        }

        // Goes through the view model rather than calling openFilter directly, so the screen opens
        // with the same effect data as a tap on the icon.
        if (shouldOpenFilter) {
            viewModel.onFilterClicked()
        }
    }

    /**
     * Builds one adapter per row, in the same order. Request rows launch details with their id
     * through detailsLauncher, and search rows get no-op callbacks.
     */
    private fun List<WeroMoneyRequestRow>.generateItems(): List<ItemAdapter<*>> = map {
        when (it) {
            is WeroMoneyRequestRow.Message -> GenericMessageItemAdapter(it)
            is WeroMoneyRequestRow.Loader -> PaginationLoaderItemAdapter(it)
            is WeroMoneyRequestRow.Title -> TitleItemAdapter(it)
            is WeroMoneyRequestRow.Request -> WeroMoneyRequestItemAdapter(it) { id ->
                launchActivity(
                    Intent(this@WeroMoneyRequestSearchActivity, WeroMoneyRequestDetailsActivity::class.java).apply {
                        putExtra("TRANSFER_WERO_MONEY_REQUEST_ID", id)
                    },
                    detailsLauncher,
                )
            }
            is WeroMoneyRequestRow.SearchView -> WeroSearchItemAdapter(it, {}, {})
        }
    }

    /**
     * API 33 and above uses the type-checked overload, older versions use the deprecated one. A
     * missing extra gives null, which becomes an empty list.
     */
    private fun getRequestsFromIntent(): List<WeroMoneyRequestRow> =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("TRANSFER_WERO_MONEY_REQUESTS", WeroMoneyRequestRow.Request::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<WeroMoneyRequestRow.Request>("TRANSFER_WERO_MONEY_REQUESTS")
        }.orEmpty()

    /**
     * Forwards the current filter and the two tracking values carried by the effect, so the filter
     * screen can start from the active filter.
     */
    private fun openFilter(effect: OnFilterClick) = launchActivity(Intent(
        this,
        WeroMoneyRequestFilterActivity::class.java,
    ).apply {
        putExtra("TRANSFER_WERO_REQUEST_MONEY_FILTER", effect.moneyRequestFilter)
        putExtra("TRANSFER_WERO_FILTER_PAGE_LOAD_TAG", effect.pageLoad)
        putExtra("TRANSFER_WERO_FILTER_CLICK_EVENT_TAG", effect.clickEvent)
    }, filterLauncher)

    /**
     * Focus and keyboard are requested as soon as the screen opens. Both submit and every text
     * change forward the query, and returning true marks the event as handled by this listener.
     */
    private fun setupSearch() = with(binding) {
        searchView.requestFocus()
        showKeyboard()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.updateSearchQuery(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.updateSearchQuery(newText)
                return true
            }
        })
        // Filtering is only offered for HISTORY; for other types the icon is hidden and disabled.
        icon.run {
            isEnabled = requestType == RequestType.HISTORY
            isVisible = requestType == RequestType.HISTORY
            setOnClickListener {
                viewModel.onFilterClicked()
            }
        }
    }

    /**
     * Non-OK results, such as a cancel, leave the current filter unchanged.
     */
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val filter = if (data == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("TRANSFER_WERO_REQUEST_MONEY_FILTER", WeroMoneyRequestFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<Parcelable>("TRANSFER_WERO_REQUEST_MONEY_FILTER") as? WeroMoneyRequestFilter
            }
            // With no data or no usable filter, a default-constructed WeroMoneyRequestFilter is
            // sent, so an OK result always triggers an update.
            viewModel.updateFilter(filter ?: WeroMoneyRequestFilter())
        }
    }

    /**
     * The result code and data are ignored: returning from details in any way closes the search
     * screen.
     */
    private fun finishOnResult(result: ActivityResult) {
        finish()
    }
}
