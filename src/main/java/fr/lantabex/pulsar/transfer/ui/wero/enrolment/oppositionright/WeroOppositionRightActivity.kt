/*
 * Shows a scrolling list of text rows above an opt-in checkbox and a continue button, and returns
 * a result code to the caller. The view model's Content state is turned into row adapters, and its
 * Loading state swaps the list for a loader. When the success effect arrives, the loader hides and
 * a success message appears; closing it finishes with RESULT_CANCELED, while back finishes with
 * BACK_CODE.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.WeroOppositionRightActivityBinding
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.adapter.WeroOppositionRightRow
import fr.lantabex.pulsar.ui.adapters.InfoBoxItemAdapter
import fr.lantabex.pulsar.ui.adapters.MentionItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionLargeCenteredItemAdapter
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import fr.lantabex.pulsar.ui.adapters.TextItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.utils.bindToScroll
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeroOppositionRightActivity : MviActivity() {

    /**
     * Inflated on first access in onCreateComplete; NONE skips locking, so it must only be read
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WeroOppositionRightActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<WeroOppositionRightViewModel>()
    /**
     * One adapter for the screen's lifetime; renderRows replaces its whole item list on each
     * Content state.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()
    override val menuResId: Int? get() = R.menu.wero_opposition_right

    /**
     * Sets the result and finishes before delegating, so a back press handled here reaches the
     * caller as BACK_CODE.
     */
    override fun handleBackPressed(): Boolean {
        setResult(BACK_CODE)
        finish()
        return super.handleBackPressed()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()
        with(binding) {
            // Continue is only enabled while the opt-in box is checked
            optInCheckBox.setOnClickListener { continueButton.isEnabled = optInCheckBox.isChecked }
            continueButton.setOnClickListener { viewModel.onContinueButtonClicked() }
            contentRecycler.adapter = adapter
            dock.bindToScroll(contentRecycler)
        }

        observeState(viewModel) { state ->
            when (state) {
                is WeroOppositionRightState.Loading -> {
                    binding.contentRecycler.visibility = View.GONE
                    binding.loader.show()
                }
                is WeroOppositionRightState.Content -> renderRows(state.models)
            }
        }
        observeEffect(viewModel) { effect ->
            when (effect) {
                is WeroOppositionRightEffect.OnDeactivationSuccess -> binding.loader.hide { displaySuccessMessage() }
            }
        }
        // Runs on every creation, so a recreated activity rebuilds the rows and logs the page-load
        // event again.
        viewModel.initModels()
    }

    /**
     * Retrying repeats the full deactivation, including the deleteContact call.
     */
    override fun onRetry() = viewModel.onContinueButtonClicked()

    companion object {
        // Result code returned when the screen is left with back
        const val BACK_CODE = 102
    }

    /**
     * The when has no else branch, so a new row type needs its own adapter here; the five rows
     * from initModels become, in order, a centered section, text, info box, text and mention item.
     */
    private fun renderRows(models: List<WeroOppositionRightRow>) {
        val items = models.map { model ->
            when(model) {
                is WeroOppositionRightRow.Title -> SectionLargeCenteredItemAdapter(model as SectionAdapterData)
                is WeroOppositionRightRow.InformationSection -> InfoBoxItemAdapter(model)
                is WeroOppositionRightRow.TermsSection -> TextItemAdapter(model as TextAdapterData)
                is WeroOppositionRightRow.TermsMentionSection -> MentionItemAdapter(model as TextAdapterData)
            }
        }
        adapter.setItems(items)
    }

    private fun displaySuccessMessage() = showMessage(
        MessageOptions(
            stringFactoryOf(R.string.wero_opposition_right_success_title),
            stringFactoryOf(R.string.wero_opposition_right_success_message),
            stringFactoryOf(R.string.wero_opposition_right_success_detail),
            R.drawable.illustration_success
        ),
        ActionOptions(
            {
                // A completed deactivation reaches the caller as RESULT_CANCELED, which differs
                // from the BACK_CODE (102) set on back.
                setResult(RESULT_CANCELED)
                finish()
            },
            stringFactoryOf(R.string.action_close)
        )
    )
}
