/*
 * Shows an account's transaction history as typed rows, each turned into its own item adapter
 * inside one sticky-header adapter. The account core id and optional promo come from the arguments
 * written by newInstance and are handed to the injected presenter. The presenter is started on
 * every resume and asked for more pages by scrolling or by the load-more row. It answers with
 * showRows or showUnavailable, which swap between the list and an unavailable child fragment.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.improved

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.databinding.TransactionHistoryBinding
import fr.lantabex.pulsar.accounts.ui.common.CommonShimmeringAdapter
import fr.lantabex.pulsar.accounts.ui.controller.AccountNavigationHelper
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionDateHeaderAdapter
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionHistoryImprovedRow
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionLoadMoreAdapter
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionNoItemAdapter
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionSearchFilterAdapter
import fr.lantabex.pulsar.accounts.ui.product.history.adapter.TransactionTransactionLightAdapter
import fr.lantabex.pulsar.accounts.ui.search.SearchTransactionInput
import fr.lantabex.pulsar.accounts.ui.unavailable.UnavailableFragment
import fr.lantabex.pulsar.promo.ui.model.Promo
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.extension.android.showChildFragment
import fr.lantabex.pulsar.ui.adapters.PaginationLoaderItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setUpDefaultLinearLayoutManager
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.StickyGenericAdapter
import fr.lantabex.pulsar.ui.widget.StickyHeaderItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Optional

internal class TransactionHistoryImprovedFragment :
    MvpFragment<TransactionHistoryImprovedContract.View, TransactionHistoryImprovedContract.Presenter>(R.layout.transaction_history),
    TransactionHistoryImprovedContract.View {

    private val binding: TransactionHistoryBinding by fragmentViewBinding { TransactionHistoryBinding.bind(it) }

    // Required argument: fails when the account core id was not passed to the fragment.
    private val accountCoreId: String by lazy {
        // On API 33 and above the typed getter is used. Below it, the deprecated untyped get is
        // cast with as?, so a missing key or a value of another type both give null and reach the
        // throw below.
        val value = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("EXTRA_ACCOUNT_CORE_ID", String::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.get("EXTRA_ACCOUNT_CORE_ID") as? String
            }
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: EXTRA_ACCOUNT_CORE_ID")
    }

    /**
     * The lambda runs on first access to presenter, so accountCoreId is resolved there and a
     * missing id throws at that point. The parameters are passed as the core id followed by the
     * optional promo.
     */
    override val presenter: TransactionHistoryImprovedContract.Presenter by inject {
        val coreId = accountCoreId
        val promo = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("EXTRA_CONTRACT_PROMO", Promo.Contract::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("EXTRA_CONTRACT_PROMO") as? Promo.Contract
            }
        }
        // Wrapping promo in an Optional passes a non-null value even when no promo was given, an
        // empty Optional in that case.
        parametersOf(coreId, Optional.ofNullable(promo))
    }
    /**
     * Created with the fragment rather than its view, so the same adapter instance is reattached
     * in onViewCreated whenever the view is recreated.
     */
    private val adapter: StickyGenericAdapter<Any> = StickyGenericAdapter(
        listOf(R.layout.transaction_history_search_filter, R.layout.transaction_history_date_header),
        false
    )

    override fun showRows(rows: List<TransactionHistoryImprovedRow>) {
        // Removes the unavailable fragment if showUnavailable added one, so a later set of rows
        // replaces the error state. commitAllowingStateLoss lets the removal go through even after
        // the state has been saved.
        childFragmentManager.findFragmentById(R.id.transaction_history_unavailable_container)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        binding.recyclerView.isVisible = true
        // Each row becomes a new item adapter through getAdapter, in the same order as rows.
        adapter.setItems(rows.map(::getAdapter))
    }

    override fun showUnavailable() {
        // Hides the list before adding the unavailable fragment into its container; showRows
        // undoes both steps.
        binding.recyclerView.isVisible = false
        showChildFragment(
            contentId = R.id.transaction_history_unavailable_container,
            fragment = UnavailableFragment.newInstance(
                titleMessage = requireContext().getString(R.string.transaction_history_unavailable_title),
                subTitleMessage = requireContext().getString(R.string.transaction_history_unavailable_message)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // start runs on every resume, not only the first, so the presenter is started again each
        // time the fragment returns to the foreground.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setHasFixedSize(false)
            adapter = this@TransactionHistoryImprovedFragment.adapter
            addItemDecoration(StickyHeaderItemDecoration(this@TransactionHistoryImprovedFragment.adapter))
            setUpDefaultLinearLayoutManager()
            // Scrolling requests the next page through loadNextPage, while the LoadMore row built
            // in getAdapter calls loadPage instead.
            setOnLoadNextPage { presenter.loadNextPage() }
        }
    }

    override fun openTransactionDetails(transactionId: String) =
        AccountNavigationHelper.navigateToTransactionDetails(requireActivity(), transactionId)

    /**
     * The when is exhaustive over the row types and yields exactly one adapter per row. Only
     * SearchFilter, Transaction and LoadMore rows are given callbacks here.
     */
    private fun getAdapter(row: TransactionHistoryImprovedRow): ItemAdapter<*> =
        when (row) {
            is TransactionHistoryImprovedRow.Loader -> PaginationLoaderItemAdapter(row)
            is TransactionHistoryImprovedRow.Shimmering -> CommonShimmeringAdapter(row)
            is TransactionHistoryImprovedRow.SearchFilter -> TransactionSearchFilterAdapter(
                row,
                ::openSearch,
                ::openFilter,
            )

            is TransactionHistoryImprovedRow.DateHeader -> TransactionDateHeaderAdapter(row)
            is TransactionHistoryImprovedRow.Transaction -> TransactionTransactionLightAdapter(
                row,
                onRowClick = presenter::onTransactionLightDetailsSelected
            )

            is TransactionHistoryImprovedRow.NoItem -> TransactionNoItemAdapter(row)
            is TransactionHistoryImprovedRow.LoadMore -> TransactionLoadMoreAdapter(
                row,
                onRowClick = {
                    presenter.loadPage()
                }
            )
        }

    private fun openFilter() {
        // No-op.
    }

    private fun openSearch() {
        // Reading accountCoreId here throws if the argument is missing. The search is scoped to
        // this account, with isFastSearchAccount set to true.
        AccountNavigationHelper.navigateToTransactionSearch(
            fragmentActivity = requireActivity(),
            input = SearchTransactionInput.Account(
                accountCoreId = accountCoreId,
                isFastSearchAccount = true
            )
        )
    }

    companion object {

        fun newInstance(
            accountCoreId: String,
            promo: Promo.Contract?
        ): TransactionHistoryImprovedFragment {
            // Both keys must match the ones read by accountCoreId and by the presenter injection.
            // A null promo is stored as a null value under its key.
            val args = bundleOf(
                "EXTRA_ACCOUNT_CORE_ID" to accountCoreId,
                "EXTRA_CONTRACT_PROMO" to promo
            )
            return TransactionHistoryImprovedFragment().apply {
                arguments = args
            }
        }
    }
}
