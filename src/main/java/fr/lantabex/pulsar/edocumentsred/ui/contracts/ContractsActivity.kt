/*
 * Shows the contracts as one section header per category, followed by one row per contract; the
 * whole list is rebuilt on each state. Each row's detail reads e-documents or paper, depending on
 * the contract's subscribed flag. A click hands that same contract object to switchSubscription.
 * load runs at the end of onCreateComplete and again from onRetry.
 */
package fr.lantabex.pulsar.edocumentsred.ui.contracts

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.edocumentsred.R
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.contracts.ContractInformationResult
import fr.lantabex.pulsar.ui.adapters.LabelDetailAdapterData
import fr.lantabex.pulsar.ui.adapters.LabelDetailItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The contracts (DOCS_CONTRACTS) by category, each with how its documents come: as e-documents or
 * on paper; tapping a contract switches it.
 */
class ContractsActivity : MviActivity() {

    private val viewModel: ContractsViewModel by viewModel()

    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.edocuments_list_activity)
        setupToolbar(hasBackNavigation = true)
        setTitle(R.string.documents_menu_contracts_title)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Sections follow the key order of the state's map, which is the order in which categories
        // first appear among the server's contracts. An empty map leaves the list blank.
        observeState(viewModel) { state ->
            adapter.setItems(state.contractsByCategory.flatMap { (category, contracts) ->
                listOf(SectionItemAdapter(object : SectionAdapterData {
                    // A new anonymous section is built for each category every time a state
                    // arrives.
                    override val title: StringFactory = category.toStringFactory()
                })) + contracts.map { contract -> LabelDetailItemAdapter(row(contract)) { viewModel.switchSubscription(contract) } }
            })
        }
        viewModel.load()
    }

    override fun onRetry() {
        viewModel.load()
    }

    /**
     * The row reads the contract as it was when the state was built. After a switch, the new mode
     * shows only once load emits the refreshed contracts.
     */
    private fun row(contract: ContractInformationResult) = object : LabelDetailAdapterData {
        override val iconRes: Int? = null
        // A null label shows as an empty title.
        override fun getTitle() = contract.label.orEmpty().toStringFactory()
        override fun getDetail() =
            stringFactoryOf(if (contract.subscribed) R.string.contracts_edocuments else R.string.contracts_paper)
        override fun isEnabled() = true
    }
}
