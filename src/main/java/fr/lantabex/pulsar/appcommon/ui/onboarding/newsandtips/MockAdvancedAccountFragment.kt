package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.accounts.ui.synthesis.model.AccountSynthesisRow
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setUpDefaultLinearLayoutManager

/**
 * A fixed copy of the accounts synthesis list for the news and tips tutorial: the aggregation
 * entry when `EXTRA_DISPLAY_AGGREGATION_ENTRY` is set, then the news and tips section.
 */
class MockAdvancedAccountFragment : Fragment() {

    private val rows: List<AccountSynthesisRow> by lazy {
        listOfNotNull(
            AccountSynthesisRow.AggregationEntry.takeIf {
                arguments?.getBoolean("EXTRA_DISPLAY_AGGREGATION_ENTRY") == true
            },
            AccountSynthesisRow.TipSection,
        )
    }

    lateinit var recyclerView: RecyclerView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { recyclerView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setUpDefaultLinearLayoutManager()
        recyclerView.adapter = GenericRecyclerViewAdapter(rows.map { RowAdapter(it) })
    }

    /** Position of the first row matching [predicate], -1 when none does. */
    fun findFirstPosition(predicate: (AccountSynthesisRow) -> Boolean): Int = rows.indexOfFirst(predicate)

    private class RowAdapter(row: AccountSynthesisRow) :
        ItemAdapter<AccountSynthesisRow>(row, R.layout.news_and_tips_mock_row) {
        override fun BaseViewHolder.bind() {
            (itemView as TextView).setText(
                when (model) {
                    AccountSynthesisRow.AggregationEntry -> R.string.mock_account_aggregation_entry
                    // Only the aggregation entry and the tip section are listed here.
                    else -> R.string.app_tutorial_news_and_tips_title
                }
            )
        }
    }
}
