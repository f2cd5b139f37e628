/*
 * Shows the list of reasons for contesting a direct debit and lets the user pick one and confirm
 * it. The activity reads the direct debit id from its intent and hands it to the view model. It
 * renders each ShowContent state into the recycler view and the confirm button. It turns success,
 * error and navigation effects into result messages or a jump to the mandate detail. Observers are
 * registered and the adapter attached before viewModel.start(), so the first emitted state has
 * somewhere to render.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contestreason

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.directdebit.configuration.startDirectDebitMandateDetail
import fr.lantabex.pulsar.directdebit.databinding.DirectDebitContestReasonActivityBinding
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.closeActivity
import fr.lantabex.pulsar.ui.adapters.TextItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class DirectDebitContestReasonActivity : MviActivity() {

    /**
     * Inflated on first access, which is the setContentView call. The NONE mode skips locking, so
     * the binding must only be read from the main thread.
     */
    private val binding: DirectDebitContestReasonActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DirectDebitContestReasonActivityBinding.inflate(layoutInflater)
    }

    /**
     * One adapter instance is kept for the activity's life, and each ShowContent replaces its
     * whole item list.
     */
    private val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>()

    // Read from the intent extras, empty when absent
    private val directDebitId: String by lazy {
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            // On API 33 and later the typed getter is used. Older versions use the untyped get
            // with a safe cast, so a non-String extra becomes null and then the empty string.
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable("EXTRA_DIRECT_DEBIT_ID", String::class.java)
            else -> extras.get("EXTRA_DIRECT_DEBIT_ID") as? String
        }
        value ?: ""
    }

    /**
     * Resolved lazily on first use inside onCreateComplete, so the intent extras are already
     * available when directDebitId is passed as the injection parameter.
     */
    private val viewModel: DirectDebitContestReasonViewModel by inject {
        parametersOf(directDebitId)
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)

        // Only ShowContent states change the UI; any other state is ignored here.
        observeState(viewModel) { state ->
            if (state is DirectDebitContestReasonState.ShowContent) {
                renderContent(state)
            }
        }
        observeEffect(viewModel) { effect ->
            when (effect) {
                is DirectDebitContestReasonEffect.GoToSuccess -> {
                    // The message is shown from inside the lambda given to stopLoading, which ties
                    // the result dialog to stopping the loader started in renderContent.
                    binding.toaster.stopLoading {
                        showMessage(
                            MessageOptions(
                                effect.screenTitle,
                                effect.title,
                                effect.content,
                                effect.illustration
                            ),
                            ActionOptions(
                                {
                                    // The dialog is dismissed before navigating. The view model
                                    // answers with a GoToMandateDetail effect, which is handled
                                    // below.
                                    dismiss()
                                    viewModel.goToMandateDetail()
                                },
                                effect.primaryActionTitle,
                                {
                                    finish()
                                },
                                effect.secondaryActionTitle,
                                false
                            )
                        )
                    }
                }

                is DirectDebitContestReasonEffect.GoToError -> {
                    binding.toaster.stopLoading {
                        showMessage(
                            MessageOptions(
                                effect.screenTitle,
                                effect.title,
                                effect.content,
                                effect.illustration
                            ),
                            ActionOptions(
                                {
                                    dismiss()
                                    // The error dialog's primary action re-sends the confirmation,
                                    // the same call that onRetry makes.
                                    viewModel.onConfirmClicked()
                                },
                                effect.primaryActionTitle,
                                {
                                    finish()
                                },
                                effect.secondaryActionTitle,
                                false
                            )
                        )
                    }
                }

                is DirectDebitContestReasonEffect.GoToMandateDetail -> {
                    startDirectDebitMandateDetail(
                        effect.accountId,
                        effect.mandateId
                    )
                    // Finishing after starting the detail screen removes this activity from the
                    // back stack, so going back from the detail does not return here.
                    finish()
                }
            }
        }

        binding.recyclerView.adapter = adapter
        viewModel.start()

        binding.confirmButton.setOnClickListener { viewModel.onConfirmClicked() }
        binding.cancelButton.setOnClickListener { closeActivity() }
    }

    /**
     * A retry repeats the confirm request rather than reloading the list.
     */
    override fun onRetry() {
        viewModel.onConfirmClicked()
    }

    private fun renderContent(state: DirectDebitContestReasonState.ShowContent) {
        binding.confirmButton.isEnabled = state.shouldEnableConfirmButton
        adapter.setItems(
            state.entries.map { entry ->
                createItemAdapter(entry)
            }
        )
        // The loader is only started here. It is stopped by the success or error effect handlers.
        if (state.showToaster) {
            binding.toaster.startLoading()
        }
    }

    /**
     * The when covers both entry kinds. Reason rows receive onItemSelected, so a tap goes back to
     * the view model, which can emit a new ShowContent with updated entries and button state.
     */
    private fun createItemAdapter(item: ContestReasonEntry): ItemAdapter<*> {
        return when (item) {
            is ContestReasonEntry.Title -> TextItemAdapter(item)
            is ContestReasonEntry.Reason -> DirectDebitContestReasonItemAdapter(item, viewModel::onItemSelected)
        }
    }
}
