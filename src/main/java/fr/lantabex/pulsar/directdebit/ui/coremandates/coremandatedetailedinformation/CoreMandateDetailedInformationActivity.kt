/*
 * Shows one core mandate's details as a list of rows. The account and mandate ids are read from
 * the launching intent and passed to the view model as its parameters. Each state the view model
 * emits is turned, entry by entry, into item adapters. The view model loads nothing until start is
 * called, and that call comes last in onCreateComplete, after the list and the state observer are
 * set up.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter.CoreMandateDetailEntry
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter.CoreMandateDetailedInformationAdapter
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter.CoreMandateDetailedInformationErrorAdapter
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A core mandate's detailed information, for the account and mandate of its extras.
 */
internal class CoreMandateDetailedInformationActivity : MviActivity() {

    /**
     * A missing extra becomes an empty string rather than null, so the view model always gets two
     * non-null ids; they are passed in order, account id first, then mandate id.
     */
    private val viewModel by viewModel<CoreMandateDetailedInformationViewModel> {
        parametersOf(intent.getStringExtra(EXTRA_ACCOUNT_ID).orEmpty(), intent.getStringExtra(EXTRA_MANDATE_ID).orEmpty())
    }

    /**
     * One adapter lives as long as the activity; each new state replaces its whole item list.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.core_mandate_detailed_information_activity)
        setupToolbar()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        observeState(viewModel) { state ->
            adapter.setItems(state.entries.map {
                // This when is the lambda's result, so it must cover every kind of the sealed
                // entry type; a new entry kind will not compile without a branch here.
                when (it) {
                    is CoreMandateDetailEntry.DetailedInformationEntry -> CoreMandateDetailedInformationAdapter(it)
                    is CoreMandateDetailEntry.Error -> CoreMandateDetailedInformationErrorAdapter<CoreMandateDetailEntry.Error>(it)
                }
            })
        }
        // Runs on every onCreateComplete, so a recreated activity fetches the mandate again.
        viewModel.start()
    }

    companion object {
        /**
         * Keys the caller puts on the launching intent; they are read only when the view model is
         * created.
         */
        const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
        const val EXTRA_MANDATE_ID = "EXTRA_MANDATE_ID"
    }
}
