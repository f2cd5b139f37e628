/*
 * Shows a paged list of past download requests and lets the user fetch one of the files again.
 * When the view is created, the recycler view's next-page callback is wired to the view model,
 * state and effects are observed, and the first page is requested. Each state maps its rows
 * one-to-one to item adapters, and these replace the whole list. Tapping a details row starts the
 * loading bar and asks the view model to download that request id. A success effect stops the bar
 * and then opens the file, while a failure effect shows an error on the same bar.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.download.history

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.HistoryDownloadFragmentBinding
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter.HistoryDownloadDetailsAdapter
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter.HistoryDownloadDetailsLoadingAdapter
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.adapter.HistoryDownloadRow
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.FragmentViewBindingDelegate
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.extension.android.openFileInExternalApp
import fr.lantabex.pulsar.ui.adapters.GenericMessageItemAdapter
import fr.lantabex.pulsar.ui.adapters.PaginationLoaderItemAdapter
import fr.lantabex.pulsar.ui.adapters.TitleItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setItemDecorator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryDownloadFragment : MviFragment(R.layout.history_download_fragment) {

    private val bindingDelegate: FragmentViewBindingDelegate<HistoryDownloadFragmentBinding> =
        fragmentViewBinding(HistoryDownloadFragmentBinding::bind)
    private val binding: HistoryDownloadFragmentBinding by bindingDelegate
    /**
     * The view model receives the app cache directory as a creation parameter; the lazy delegate
     * first reads it in onViewCreated, once the fragment is attached.
     */
    private val viewModel: HistoryDownloadViewModel by viewModel {
        parametersOf(requireContext().cacheDir)
    }

    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    private fun renderRows(state: List<HistoryDownloadRow>) {
        // Empty history and errors share the generic message adapter, and only details rows get a
        // click callback, which is bound to that row's request id.
        val adapters = state.map { row ->
            when (row) {
                is HistoryDownloadRow.Information -> TitleItemAdapter(row)
                is HistoryDownloadRow.DownloadDetails -> {
                    HistoryDownloadDetailsAdapter(row) {
                        startDownload(row.requestId)
                    }
                }

                is HistoryDownloadRow.EmptyHistoryDownload -> GenericMessageItemAdapter(row)
                is HistoryDownloadRow.Error -> GenericMessageItemAdapter(row)
                is HistoryDownloadRow.Loading -> HistoryDownloadDetailsLoadingAdapter(row)
                is HistoryDownloadRow.LoadMore -> PaginationLoaderItemAdapter(row)
            }
        }
        adapter.setItems(adapters)
    }

    private fun startDownload(requestId: String) {
        // The bar is started before the request so that whichever effect arrives has a running bar
        // to stop or turn into an error.
        binding.loadingBar.startLoading()
        viewModel.performHistoryDownload(requestId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            setHasFixedSize(false)
            adapter = this@HistoryDownloadFragment.adapter
            setItemDecorator(R.dimen.history_download_item_spacing)
            setOnLoadNextPage {
                viewModel.loadNextPage()
            }
        }

        observeState(viewModel) {
            // Only HistoryDownloadState is rendered; any other state value is ignored.
            if (it is HistoryDownloadState) {
                renderRows(it.rows)
            }
        }

        observeEffect(viewModel) {
            when (it) {
                is HistoryDownloadStateEffect.DownloadSucceeded -> {
                    // Open the downloaded file once the loading toaster is dismissed
                    binding.loadingBar.stopLoading {
                        requireActivity().openFileInExternalApp(it.file, "text/*")
                    }
                }

                is HistoryDownloadStateEffect.DownloadFailed -> {
                    binding.loadingBar.showError(R.string.history_download_error)
                }
            }
        }

        // Only the first page is requested here; later pages come from the scroll callback set
        // above.
        viewModel.loadPage()
    }

    companion object {
        fun newInstance() = HistoryDownloadFragment()
    }
}
