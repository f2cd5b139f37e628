/*
 * Shows a fixed, made-up list of direct-debit entries in a recycler view, for use as an onboarding
 * tutorial screen. createEntries builds the sample entries, getAdapter turns each entry into the
 * matching row adapter, and onViewCreated puts the resulting adapters into one shared
 * GenericRecyclerViewAdapter. All click and filter callbacks passed to the row adapters are empty
 * lambdas, so the rows do nothing when tapped. Each lifecycle override calls
 * InstrumentationCallbacks with the fragment before calling the superclass method.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.directdebit.steps

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.directdebit.databinding.DirectDebitTransactionsFragmentBinding
import fr.lantabex.pulsar.directdebit.ui.main.adapter.DirectDebitEntry
import fr.lantabex.pulsar.directdebit.ui.main.adapter.DirectDebitMainNoTransactionAdapter
import fr.lantabex.pulsar.directdebit.ui.main.adapter.DirectDebitMainSearchFilterAdapter
import fr.lantabex.pulsar.directdebit.ui.main.adapter.DirectDebitMainTitleAdapter
import fr.lantabex.pulsar.directdebit.ui.main.adapter.DirectDebitMainTransactionAdapter
import fr.lantabex.pulsar.directdebit.ui.main.adapter.DirectDebitMainTypeAdapter
import fr.lantabex.pulsar.directdebit.ui.main.transactions.DirectDebitTypeEnum
import fr.lantabex.pulsar.directdebit.ui.main.transactions.DirectDebitUIModel
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.ui.adapters.GenericMessageItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

class MockDirectDebitTransactionsFragment : Fragment(R.layout.direct_debit_transactions_fragment) {

    /**
     * Only read in onViewCreated, when the layout given to the Fragment constructor has been
     * inflated.
     */
    private val binding by fragmentViewBinding(DirectDebitTransactionsFragmentBinding::bind)

    /**
     * Created once per fragment instance, so it outlives any single view; each onViewCreated
     * attaches it to the new recycler view and replaces its items.
     */
    private val adapter = GenericRecyclerViewAdapter<DirectDebitEntry>()

    /**
     * Three of the four sample transactions share this amount; the fourth uses its own value.
     * Transactions under the first section use firstDate and those after the second section use
     * secondDate.
     */
    private val amount = "-19,99 €"
    private val firstDate = "12 sept. 2020"
    private val secondDate = "11 sept. 2020"

    // Static demo entries shown in the onboarding tutorial
    private fun createEntries() = listOf(
        DirectDebitEntry.Type(
            type = DirectDebitTypeEnum.HISTORY,
            isVisibleInHistory = true
        ),
        DirectDebitEntry.SearchAndFilter(
            isAllDateVisible = true
        ),
        DirectDebitEntry.Section(title = stringFactoryOf(R.string.mock_direct_debit_first_section)),
        DirectDebitEntry.Transaction(
            data = DirectDebitUIModel(
                transactionDebtor = "Direction générale des finances publiques",
                transactionDate = firstDate,
                transactionAmount = amount
            )
        ),
        DirectDebitEntry.Transaction(
            data = DirectDebitUIModel(
                transactionDebtor = "DOMOFINANCE",
                transactionDate = firstDate,
                transactionAmount = amount
            )
        ),
        DirectDebitEntry.Section(title = stringFactoryOf(R.string.mock_direct_debit_second_section)),
        DirectDebitEntry.Title(title = stringFactoryOf(fr.lantabex.pulsar.accountssdk.R.string.transactions_title)),
        DirectDebitEntry.Transaction(
            data = DirectDebitUIModel(
                transactionDebtor = "Régie recettes eau et assainissement",
                transactionDate = secondDate,
                transactionAmount = amount
            )
        ),
        DirectDebitEntry.Transaction(
            data = DirectDebitUIModel(
                transactionDebtor = "Véolia eau - compagnie générale des eaux",
                transactionDate = secondDate,
                transactionAmount = "-52,00 €"
            )
        )
    )

    /**
     * The when is an expression, so it must cover every DirectDebitEntry case, and a new entry
     * type needs a branch here. createEntries never produces NoTransaction or Error, so those
     * branches are not reached on this screen.
     */
    private fun getAdapter(item: DirectDebitEntry): ItemAdapter<*> = when (item) {
        is DirectDebitEntry.Type -> DirectDebitMainTypeAdapter(item, {})
        is DirectDebitEntry.SearchAndFilter -> DirectDebitMainSearchFilterAdapter(item, {}, {})
        is DirectDebitEntry.Section -> SectionItemAdapter(item)
        is DirectDebitEntry.Title -> DirectDebitMainTitleAdapter(item)
        is DirectDebitEntry.Transaction -> DirectDebitMainTransactionAdapter(item) {}
        is DirectDebitEntry.NoTransaction -> DirectDebitMainNoTransactionAdapter(item)
        is DirectDebitEntry.Error -> GenericMessageItemAdapter(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            setHasFixedSize(false)
            // The label is needed because inside with(binding.recyclerView) a bare adapter would
            // mean the RecyclerView's own adapter property.
            adapter = this@MockDirectDebitTransactionsFragment.adapter
            isVisible = true
        }

        // A fresh list of row adapters is built each time the view is created, so the sample rows
        // come back after the view is recreated.
        adapter.setItems(createEntries().map { getAdapter(it) })
    }

    override fun onResume() {
        // The same pattern of calling InstrumentationCallbacks before super is repeated in
        // onPause, onStart and onStop.
        InstrumentationCallbacks.n(this)
        super.onResume()
    }

    override fun onPause() {
        InstrumentationCallbacks.k(this)
        super.onPause()
    }

    override fun onStart() {
        InstrumentationCallbacks.q(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.t(this)
        super.onStop()
    }
}
