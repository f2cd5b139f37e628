/*
 * Shows the details of one transaction. The activity reads its input from the intent extras, hands
 * it to the view model, and redraws a header and a list each time a state arrives. In
 * onCreateComplete the layout and the list adapter are set up before the load starts, so the first
 * state always finds its views ready. States of any other type are ignored.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.classic

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.accounts.databinding.TransactionDetailOperationActivityBinding
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.adapters.LabelDetailAdapterData
import fr.lantabex.pulsar.ui.adapters.LabelDetailItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.setUpDefaultLinearLayoutManager
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionDetailsClassicActivity : MviActivity() {

    /**
     * Inflated once, on first access. NONE skips locking, since only the main thread touches the
     * views.
     */
    private val binding by lazy(NONE) { TransactionDetailOperationActivityBinding.inflate(layoutInflater) }

    // Input passed through the intent extras; fails when it is missing
    private val input: TransactionDetailsOperationInput by lazy {
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            // On API 33 and above the typed getParcelable is used. Older versions fall back to the
            // untyped get with a safe cast, so a value of the wrong type becomes null and ends in
            // the error below.
            Build.VERSION.SDK_INT >= 33 ->
                extras.getParcelable("EXTRA_TRANSACTION_DETAIL", TransactionDetailsOperationInput::class.java)
            else -> @Suppress("DEPRECATION") extras.get("EXTRA_TRANSACTION_DETAIL") as? TransactionDetailsOperationInput
        }
        // The error is thrown on first access, which happens in onCreateComplete through
        // getDetails. A missing or wrong extra therefore fails while the screen is being created.
        value ?: error("Missing intent parameter for key: EXTRA_TRANSACTION_DETAIL")
    }

    private val viewModel: TransactionDetailsClassicViewModel by viewModel()

    /**
     * One adapter lives as long as the activity; each state replaces its items through setItems.
     */
    private val adapter = GenericRecyclerViewAdapter<LabelDetailItemAdapter<LabelDetailAdapterData>>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(hasBackNavigation = true)
        binding.rvOperationDetailTransaction.apply {
            setHasFixedSize(false)
            adapter = this@TransactionDetailsClassicActivity.adapter
            setUpDefaultLinearLayoutManager()
        }
        // The load starts before observeState subscribes.
        viewModel.getDetails(input)
        observeState(viewModel) { state ->
            if (state is TransactionDetailsOperationState) {
                forwardState(state)
            }
        }
    }

    private fun forwardState(state: TransactionDetailsOperationState) {
        binding.tvOperationDetailName.text = state.getHeaderTitle().interpret(this)
        binding.tvOperationDetailAmount.text = state.getHeaderAmount().formattedAmount.interpret(this)
        // colorResId is a theme attribute, so it is resolved against the activity's current theme
        // rather than used as a raw color.
        binding.tvOperationDetailAmount.setTextColor(getColorFromAttr(state.getHeaderAmount().colorResId))
        binding.tvOperationDetailDate.text = state.getHeaderDate()
        // Only content entries that are LabelDetailAdapterData become rows; other entries are
        // silently dropped.
        adapter.setItems(state.getContent().filterIsInstance<LabelDetailAdapterData>().map { LabelDetailItemAdapter(it, null) })
    }
}
