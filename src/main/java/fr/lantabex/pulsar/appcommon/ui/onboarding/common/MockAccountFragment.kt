/*
 * Shows a fixed list of sample account rows in a RecyclerView built in code. buildSynthesisRows
 * produces the rows, and subclasses may override it using the protected row helpers. onViewCreated
 * maps each row to an adapter by its type and hands the list to a GenericRecyclerViewAdapter.
 * mockAccounts gives a single tab with a fixed title.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accounts.ui.synthesis.model.AccountSynthesisRow
import fr.lantabex.pulsar.accounts.ui.synthesis.model.SynthesisTab
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Grouping

/** The tabs of the tutorial's sample accounts screen. */
fun mockAccounts(): List<SynthesisTab> = listOf(SynthesisTab("Comptes".toStringFactory()))

/**
 * Sample accounts list shown behind the tutorial: fixed rows, nothing is loaded.
 */
open class MockAccountFragment : Fragment() {

    /** A sample account with its cards. */
    data class MockAccount(
        val label: String,
        val numberHash: String,
        val placeName: String,
        val balance: Amount,
        val cards: List<MockCard>,
    )

    /** A sample card's outstanding. */
    data class MockCard(
        val label: String,
        val backgroundHexColor: String?,
        val secondOperandLabel: String,
        val availableBalance: Amount,
    )

    // Returns four rows in display order: a search row, then a section title, the account and its
    // card. These last three are marked TOP, MIDDLE and BOTTOM so they group as one block. The
    // section count is written into the text and does not follow the number of accounts.
    open fun buildSynthesisRows(): List<AccountSynthesisRow> {
        val account = MockAccount(
            label = "Compte courant",
            numberHash = "0456874523",
            placeName = "",
            balance = Amount(1250.00),
            cards = listOf(MockCard("Encours carte", null, "Encours carte", Amount(-42.00))),
        )
        /**
         * account.cards.first() needs at least one card; the sample account has exactly one.
         */
        return listOf(
            AccountSynthesisRow.Search(showReopeningItem = false, largeLeftPadding = false),
            AccountSynthesisRow.Section("Mes comptes (1)".toStringFactory(), grouping = Grouping.TOP),
            createAccountRow(account, grouping = Grouping.MIDDLE),
            createCardRow(account.cards.first(), grouping = Grouping.BOTTOM, leftIconOnly = false),
        )
    }

    protected fun createAccountRow(account: MockAccount, grouping: Grouping): AccountSynthesisRow =
        AccountSynthesisRow.Account(account.label, account.numberHash, account.placeName, account.balance, grouping)

    protected fun createCardRow(card: MockCard, grouping: Grouping, leftIconOnly: Boolean): AccountSynthesisRow =
        AccountSynthesisRow.Card(card.label, card.secondOperandLabel, card.availableBalance, grouping, leftIconOnly)

    // The view is a bare RecyclerView with a vertical linear layout manager; no layout resource is
    // inflated.
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    // The cast relies on onCreateView returning a RecyclerView, so a subclass overriding
    // onCreateView must keep that.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).adapter = GenericRecyclerViewAdapter(buildSynthesisRows().map(::adapterOf))
    }

    // Each row type gets its label and amount texts. The Account label joins label, number and
    // place with spaces and trims the ends, so the empty place gives "Compte courant 0456874523".
    // Sections show no amount, and any other row type shows two empty texts.
    private fun adapterOf(row: AccountSynthesisRow): ItemAdapter<*> = when (row) {
        is AccountSynthesisRow.Search -> SearchFilterAdapter(row)
        is AccountSynthesisRow.Section -> RowAdapter(row) { row.title.interpret(it) to "" }
        is AccountSynthesisRow.SubSection -> RowAdapter(row) { row.title.interpret(it) to row.total.text.interpret(it) }
        is AccountSynthesisRow.Account -> RowAdapter(row) {
            "${row.label} ${row.numberHash} ${row.placeName}".trim() to row.balance.formatted()
        }
        is AccountSynthesisRow.Card -> RowAdapter(row) { row.label to row.availableBalance.formatted() }
        else -> RowAdapter(row) { "" to "" }
    }

    /** A sample row: a label and an amount, both computed from the context. */
    private class RowAdapter(
        row: AccountSynthesisRow,
        private val texts: (android.content.Context) -> Pair<String, String>,
    ) : ItemAdapter<AccountSynthesisRow>(row, R.layout.tutorial_mock_synthesis_row) {
        /**
         * texts is called on every bind with the holder's context, so interpreted texts follow the
         * current context's resources.
         */
        override fun BaseViewHolder.bind() {
            val (label, amount) = texts(context)
            itemView.findViewById<TextView>(R.id.tutorial_mock_row_label).text = label
            itemView.findViewById<TextView>(R.id.tutorial_mock_row_amount).text = amount
        }
    }
}
