/*
 * Shows the details of one card transaction. The transaction id comes from the launching intent
 * and is passed to a view model resolved through Koin, whose states this activity renders and
 * whose effects it handles. onCreateComplete attaches the layout, subscribes to state and effects,
 * prepares the list, then asks for the load. Each DisplayTransaction state fills the header amount
 * and label and replaces the list with one adapter per details model. Date and Share info rows
 * call back into the view model.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.details

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.accountssdk.ui.model.HeaderBalance
import fr.lantabex.pulsar.accountssdk.ui.model.setHeaderBalance
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardOutstadingAmountsDetailsActivityBinding
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailsCardAdapter
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailsInfoAdapter
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailsModel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailsTitleAdapter
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.setUpDefaultLinearLayoutManager
import fr.lantabex.pulsar.ui.recyclerview.setupLayout
import fr.lantabex.pulsar.ui.utils.DialogButtons
import fr.lantabex.pulsar.ui.utils.simpleModalDialog
import fr.lantabex.pulsar.ui.utils.setStringFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CardOutstandingAmountsDetailsActivity : MviActivity() {

    /**
     * Inflated on first access; NONE skips synchronization, so that first access must not race
     * across threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CardOutstadingAmountsDetailsActivityBinding.inflate(layoutInflater)
    }

    // Read from the intent extras; there is no default value, so a missing extra is an error
    private val transactionId: String by lazy {
        val extras = intent?.extras
        val value: String? = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("CARD_INTENT_TRANSACTION_ID", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.get("CARD_INTENT_TRANSACTION_ID") as? String
        }
        // A null from either branch ends here, including a non-String value on older levels,
        // because as? yields null then; the exception is raised when the view model is first
        // resolved.
        value ?: throw IllegalStateException("Missing intent parameter for key: CARD_INTENT_TRANSACTION_ID")
    }

    /**
     * Resolved lazily on first access, which in this file is observeState in onCreateComplete, so
     * a missing transaction id fails during creation.
     */
    private val viewModel: CardOutstandingAmountsDetailsViewModel by viewModel { parametersOf(transactionId) }

    /**
     * One adapter serves the whole life of the activity; each render swaps its items rather than
     * building a new adapter.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        observeState(viewModel, ::render)
        observeEffect(viewModel, ::onEffect)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setUpDefaultLinearLayoutManager()
        binding.recyclerView.setupLayout(R.layout.card_outstanding_amounts_details_item)

        // Requested last, once the observers and the list are in place, so the state it produces
        // has somewhere to render.
        viewModel.loadTransaction()
    }

    private fun render(state: CardOutstandingAmountsDetailsState) {
        // DisplayTransaction is the only state, so this when covers every case; any new state type
        // needs its own branch here.
        when (state) {
            is CardOutstandingAmountsDetailsState.DisplayTransaction -> renderDetails(
                transactionLabel = state.transactionLabel,
                transactionAmount = state.transactionAmount,
                detailsModels = state.detailsModels
            )
        }
    }

    private fun onEffect(effect: CardOutstandingAmountsDetailsEffect) {
        when (effect) {
            CardOutstandingAmountsDetailsEffect.OnDateClicked -> showInfoDialog()
            CardOutstandingAmountsDetailsEffect.OnShareClicked -> Unit
        }
    }

    private fun showInfoDialog() {
        simpleModalDialog(
            this,
            R.string.card_outstanding_amounts_date_dialog_title,
            R.string.card_outstanding_amounts_date_dialog_message,
            buttons = DialogButtons.Single(getString(R.string.card_outstanding_amounts_dialog_button))
        ).show()
    }

    private fun renderDetails(
        transactionLabel: StringFactory,
        transactionAmount: HeaderBalance,
        detailsModels: List<TransactionDetailsModel>
    ) {
        binding.amountText.setHeaderBalance(transactionAmount)
        binding.statusText.setStringFactory(transactionLabel)
        // Maps each model, in order, to one row adapter, and an empty list clears the rows.
        // Example: [title, date info, card] gives a title row, a clickable info row and a card
        // row.
        adapter.setItems(detailsModels.map { model ->
            when (model) {
                is TransactionDetailsModel.TransactionDetailsTitle -> createTitleAdapter(model.title)
                is TransactionDetailsModel.TransactionDetailsInfo -> createInfoAdapter(model)
                is TransactionDetailsModel.TransactionDetailsCard -> createCardAdapter(model)
            }
        })
    }

    private fun createTitleAdapter(title: Int): TransactionDetailsTitleAdapter = TransactionDetailsTitleAdapter(
        TransactionDetailsModel.TransactionDetailsTitle(title)
    )

    private fun createInfoAdapter(transactionDetailsInfoModel: TransactionDetailsModel.TransactionDetailsInfo): TransactionDetailsInfoAdapter {
        // Only Date and Share rows get a click action, bound to the view model, while None rows
        // get null. Tapping a Date row calls onDateClicked.
        val action: (() -> Unit)? = when (transactionDetailsInfoModel.infoType) {
            TransactionDetailsModel.InfoType.Date -> viewModel::onDateClicked
            TransactionDetailsModel.InfoType.Share -> viewModel::onShareClicked
            TransactionDetailsModel.InfoType.None -> null
        }

        return TransactionDetailsInfoAdapter(
            transactionDetailsInfoModel,
            action
        )
    }

    private fun createCardAdapter(transactionDetailsCard: TransactionDetailsModel.TransactionDetailsCard) = TransactionDetailsCardAdapter(
        transactionDetailsCard
    )
}
