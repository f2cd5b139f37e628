/*
 * Shows RIB/IBAN rows in a RecyclerView fed by RibIbanChoiceViewModel. The activity asks it to
 * load on creation and on every retry, passing the account id extra, which may be absent. It
 * rebuilds the whole list from each state it observes. Each entity becomes a row whose title is
 * its label, or empty text when there is none, and whose detail stacks the fields it has.
 */
package fr.lantabex.pulsar.accountssdk.ui.ribibanchoice

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.accountssdk.R
import fr.lantabex.pulsar.accountssdk.domain.model.RibIbanChoiceEntity
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.adapters.LabelDetailAdapterData
import fr.lantabex.pulsar.ui.adapters.LabelDetailItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The RIB/IBAN of the user's accounts (DOCS_IBAN_LIST), or of the one account whose id comes as
 * `EXTRA_ACCOUNT_ID` (ACCOUNTS_RIB_IBAN).
 */
class RibIbanChoiceActivity : MviActivity() {

    private val viewModel: RibIbanChoiceViewModel by viewModel()

    /**
     * Attached to the list in onCreateComplete; setItems replaces every row on each state.
     */
    private val adapter = GenericRecyclerViewAdapter<LabelDetailItemAdapter<*>>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.rib_iban_choice_activity)
        setupToolbar(hasBackNavigation = true)
        setTitle(R.string.documents_menu_rib_iban_title)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        observeState(viewModel) { state -> adapter.setItems(state.ribIbans.map { LabelDetailItemAdapter(row(it), null) }) }
        onRetry()
    }

    override fun onRetry() {
        // A missing extra gives null, which the view model takes as every account.
        viewModel.load(intent.getStringExtra("EXTRA_ACCOUNT_ID"))
    }

    private fun row(ribIban: RibIbanChoiceEntity) = object : LabelDetailAdapterData {
        override val iconRes: Int? = null
        override fun getTitle() = ribIban.label.orEmpty().toStringFactory()
        override fun getDetail() =
            listOfNotNull(ribIban.number, ribIban.ownerName, ribIban.iban, ribIban.bic).joinToString("\n").toStringFactory()
        override fun isEnabled() = true
    }
}
