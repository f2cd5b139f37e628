/*
 * Shows one paginated list of money requests, chosen by a request type and a received flag passed
 * as fragment arguments. When the view is created, the fragment links the list's next-page
 * callback to the view model, observes its Loading and Content states, and asks for the first
 * page. Each Content state is turned into item adapters, one per row. Tapping a request opens a
 * details screen through a result launcher whose OK result resets the view model, and the search
 * row opens a search screen that receives the loaded requests and the paging counters.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.param
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMoneyRequestFragmentBinding
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.RequestType
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestData
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestItemAdapter
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.WeroMoneyRequestDetailsActivity
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.search.WeroMoneyRequestSearchActivity
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.contacts.adapters.WeroSearchItemAdapter
import fr.lantabex.pulsar.ui.adapters.GenericMessageItemAdapter
import fr.lantabex.pulsar.ui.adapters.PaginationLoaderItemAdapter
import fr.lantabex.pulsar.ui.adapters.TitleItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setupItemLayouts
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WeroMoneyRequestsFragment : MviFragment(R.layout.transfer_wero_money_request_fragment) {

    companion object {
        /**
         * The two values are stored under the same keys that the param delegates below read back,
         * so the keys must stay in step.
         */
        fun newInstance(type: RequestType, isReceived: Boolean): WeroMoneyRequestsFragment {
            return WeroMoneyRequestsFragment().apply {
                arguments = bundleOf(
                    "REQUEST_TYPE" to type,
                    "IS_RECEIVED" to isReceived,
                )
            }
        }
    }

    private val binding: TransferWeroMoneyRequestFragmentBinding by fragmentViewBinding(
        TransferWeroMoneyRequestFragmentBinding::bind
    )

    private val requestType: RequestType by param("REQUEST_TYPE")
    private val isReceived: Boolean by param("IS_RECEIVED")

    /**
     * Built with the fragment rather than with its view, so the same adapter is attached again on
     * every onViewCreated and setItems replaces its contents each time.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    /**
     * Koin passes parametersOf by position, so the order isReceived then requestType must match
     * the view model's definition. Both are read from the arguments when the view model is first
     * accessed.
     */
    private val viewModel: WeroMoneyRequestsViewModel by viewModel {
        parametersOf(isReceived, requestType)
    }

    // Reloads the requests when the details screen reports a change
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK reloads the list; a cancelled or other result leaves the current rows as
        // they are.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.paginatedRecyclerView.setAdapter(adapter)
        // Each call from the list asks the view model to append the next page, and the new rows
        // come back through the Content state.
        binding.paginatedRecyclerView.setOnLoadNextPage {
            viewModel.loadNextPage()
        }
        binding.paginatedRecyclerView.setupItemLayouts(
            R.layout.transfer_wero_money_request_search_item,
            R.layout.transfer_wero_transaction_item,
            R.layout.transfer_wero_error_item,
            R.layout.transfer_wero_title_item
        )

        // The when is a statement, so any other State subtype is ignored. Rows are submitted
        // inside hide's callback, so the list changes only after the progress bar is hidden.
        observeState(viewModel) { state: State ->
            when (state) {
                is WeroMoneyRequestsState.Loading -> binding.progressBar.show()
                is WeroMoneyRequestsState.Content -> binding.progressBar.hide {
                    submitRows(state.models)
                }
            }
        }

        // Called last, after the adapter, the paging callback and the observer are in place.
        viewModel.loadPage()
    }

    private fun submitRows(models: List<fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow>) {
        // The whole list is rebuilt on every Content state; for example, three requests plus a
        // Loader row give four item adapters.
        val items = generateItems(models)
        adapter.setItems(items)
    }

    private fun generateItems(models: List<fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow>): List<ItemAdapter<*>> {
        // Maps each row to exactly one adapter and keeps the order. There is no else branch, so
        // these five cases cover every row kind.
        return models.map { model ->
            when (model) {
                is fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow.Title ->
                    TitleItemAdapter(model)

                is fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow.Loader ->
                    PaginationLoaderItemAdapter(model = model)

                is fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow.Request -> WeroMoneyRequestItemAdapter(
                    model = model,
                    onClick = { requestId ->
                        activity?.let { activity ->
                            activity.launchActivity(
                                Intent(activity, WeroMoneyRequestDetailsActivity::class.java).apply {
                                    // The details screen is launched with resultLauncher so that
                                    // its result returns to the handler above. When the fragment
                                    // has no activity, the tap does nothing.
                                    putExtra("TRANSFER_WERO_MONEY_REQUEST_ID", requestId)
                                },
                                resultLauncher
                            )
                        }
                    }
                )

                is fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow.Message ->
                    GenericMessageItemAdapter(model = model)

                is fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter.WeroMoneyRequestRow.SearchView ->
                    WeroSearchItemAdapter(
                        model,
                        onFilterListener =
                        {
                            openSearch(model.models, true, model.actualPageLoaded, model.numberOfPageToLoad)
                        },
                        onSearchListener =
                        {
                            openSearch(model.models, false, model.actualPageLoaded, model.numberOfPageToLoad)
                        }
                    )
            }
        }
    }

    /**
     * The filter and search callbacks differ only in hasToOpenFilter. Because it uses
     * startActivity with no launcher, coming back from search does not reset this list.
     */
    private fun openSearch(
        list: List<WeroMoneyRequestRow.Request>,
        hasToOpenFilter: Boolean,
        actualPageLoaded: Int,
        numberOfPageToLoad: Int,
    ) {
        activity?.let { activity ->
            activity.startActivity(
                Intent(activity, WeroMoneyRequestSearchActivity::class.java).apply {
                    // The list is copied into an ArrayList because that extra takes an ArrayList
                    // of Parcelable items.
                    putParcelableArrayListExtra("TRANSFER_WERO_MONEY_REQUESTS", ArrayList(list))
                    putExtra("TRANSFER_WERO_MONEY_REQUESTS_TYPE", requestType)
                    putExtra("TRANSFER_WERO_MONEY_REQUESTS_IS_RECEIVED", isReceived)
                    putExtra("TRANSFER_WERO_MONEY_REQUESTS_SHOULD_OPEN_FILTER", hasToOpenFilter)
                    // The page counters come from the search row, so the search screen can carry
                    // on paging from where this list stopped.
                    putExtra("TRANSFER_WERO_MONEY_REQUESTS_ACTUAL_PAGE_LOADED", actualPageLoaded)
                    putExtra("TRANSFER_WERO_MONEY_REQUESTS_SHOULD_NUMBER_OF_PAGE_TO_LOAD", numberOfPageToLoad)
                },
                null
            )
        }
    }
}
