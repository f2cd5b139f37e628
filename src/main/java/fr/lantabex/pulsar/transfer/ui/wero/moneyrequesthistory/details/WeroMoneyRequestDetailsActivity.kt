/*
 * Shows the details of one money request and carries out the actions the user picks from it.
 * Creation inflates the layout, wires the list, subscribes to view-model states and effects, and
 * then asks for the request whose id came in the intent. Loading states hide the list and button
 * card, while detail states rebuild the rows and bind up to three buttons from the supplied
 * actions. Effects set the toolbar title, open the cancel sheet, show a success message or start
 * the transfer screen, and that screen's result is passed back through the shared launcher.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMoneyRequestCancelingDialogBinding
import fr.lantabex.pulsar.transfer.databinding.TransferWeroMoneyRequestDetailsActivityBinding
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequest
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.adapter.AmountTitleAdapter
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.adapter.MoneyRequestTitleAdapter
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.adapter.WeroMoneyRequestDetailsRow
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.transfercreation.WeroTransferCreationActivity
import fr.lantabex.pulsar.ui.adapters.CenteredMentionItemAdapter
import fr.lantabex.pulsar.ui.adapters.InfoBoxData
import fr.lantabex.pulsar.ui.adapters.InfoBoxItemAdapter
import fr.lantabex.pulsar.ui.adapters.MentionItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionMediumCenteredItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionItemAdapter
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.GroupableRecyclerViewAdapter
import fr.lantabex.pulsar.ui.utils.bindToScroll
import fr.lantabex.pulsar.ui.utils.setTitleFromFactory
import fr.lantabex.pulsar.ui.widget.summaryblock.adapter.SummaryBlockAdapter
import fr.lantabex.pulsar.ui.widget.summaryblock.adapter.SummaryBlockData
import fr.lantabex.pulsar.ui.widget.summaryblock.itemdecorator.SummaryBlockGroupableItemDecorator
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

class WeroMoneyRequestDetailsActivity : MviActivity() {

    // region Models

    private val binding: TransferWeroMoneyRequestDetailsActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated once on first access; no locking is used, so it must only be read from the main
        // thread.
        TransferWeroMoneyRequestDetailsActivityBinding.inflate(layoutInflater)
    }

    private val viewModel: WeroMoneyRequestDetailsViewModel by viewModel()

    /**
     * Read lazily on first use, which is the fetch at the end of creation, so a missing or
     * non-String extra makes creation fail with an IllegalStateException.
     */
    private val requestId: String by lazy {
        val key = "TRANSFER_WERO_MONEY_REQUEST_ID"
        val extras = intent?.extras
        val value: String? = when {
            extras == null -> null
            // On API 33 and up the typed getter is used; below, the untyped get with a safe cast
            // turns a value of another type, such as an Int, into null, which then reaches
            // error().
            Build.VERSION.SDK_INT >= 33 -> extras.getString(key)
            else -> extras.get(key) as? String
        }
        value ?: error("Missing intent parameter for key: $key")
    }

    private val adapter: GroupableRecyclerViewAdapter<WeroMoneyRequestDetailsRow> =
        GroupableRecyclerViewAdapter()

    /**
     * Registered as a field initializer, so it exists before the activity starts, and it is shared
     * by payment confirmation and send-another. It forwards the child's result code, and only
     * RESULT_OK closes this screen, so a cancelled transfer returns here.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(it.resultCode)
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    // endregion

    // region Lifecycle

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // Views and adapter are set up before the observers, because the state callback writes to
        // the adapter and the buttons.
        setContentView(binding.root)
        setupToolbar(isLogoVisible = true)

        binding.card.bindToScroll(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SummaryBlockGroupableItemDecorator(this))

        // Observers are registered before the fetch is requested.
        observeState(viewModel, ::onStateChange)
        observeEffect(viewModel, ::onEffectChange)
        viewModel.getMoneyRequestDetails(requestId)
    }

    // endregion

    // region Superclass

    override fun handleGenericError(state: GenericError) {
        // After the message's primary action, the progress bar is hidden first; its completion
        // callback then dismisses and shows the list and card again with whatever rows they last
        // held.
        showMessage(
            MessageOptions(title = stringFactoryOf(R.string.generic_error_title), content = stringFactoryOf(R.string.generic_error_message)),
            ActionOptions(primaryAction = {
                binding.progressBar.hide {
                    dismiss()
                    binding.recyclerView.isVisible = true
                    binding.card.isVisible = true
                }
            }),
        )
    }

    // endregion

    // region Callbacks

    private fun onStateChange(state: State) {
        // A detail state hides progress, shows the content, replaces every row and rebinds the
        // buttons; the return skips the loading branch, and other state types change nothing.
        if (state is WeroMoneyRequestDetailState.RequestDetail) {
            binding.progressBar.hide()
            binding.recyclerView.isVisible = true
            binding.card.isVisible = true
            // Models of any other type are dropped silently rather than failing.
            adapter.setItems(buildAdapters(state.models.filterIsInstance<WeroMoneyRequestDetailsRow>()))
            bindActions(state.actions)
            return
        }

        // Loading hides the list and the dock. In this class they are shown again by a
        // RequestDetail state, the error cancel path or the success dismissal.
        if (state is WeroMoneyRequestDetailState.Loading) {
            binding.progressBar.show()
            binding.recyclerView.isVisible = false
            binding.card.isVisible = false
        }
    }

    private fun onEffectChange(effect: Effect) {
        // Used as a statement, so effects of types not listed here are ignored.
        when (effect) {
            is OnDetailsTitleUpdate -> {
                binding.toolbar.setTitleFromFactory(effect.toolbarTitle)
            }

            is WeroMoneyRequestDetailsEffect.OnCancel -> {
                showCancelDialog(effect.request)
            }

            is WeroMoneyRequestDetailsEffect.OnOperationFinished -> {
                showSuccess(effect)
            }

            is WeroMoneyRequestDetailsEffect.OnConfirmPayment -> {
                // Only the request id is passed under the response key; the outcome comes back
                // through the shared launcher.
                val intent = Intent(this, WeroTransferCreationActivity::class.java)
                intent.putExtra("TRANSFER_WERO_REQUEST_RESPONSE", effect.requestId)
                launchActivity(intent, resultLauncher)
            }
        }
    }

    // endregion

    // region Private

    private fun closeAction() {
        finish()
    }

    /**
     * True when either text is non-empty; for example, an empty title with the message "x" gives
     * true, so the request block is shown.
     */
    private fun hasRequestMessage(request: WeroMoneyRequest): Boolean {
        return request.title.isNotEmpty() || request.message.isNotEmpty()
    }

    private fun cancelAction() {
        viewModel.onCancelClicked()
    }

    private fun refuseAction() {
        displayOnRejectRequestDialog()
    }

    private fun confirmAction() {
        viewModel.confirmPayment()
    }

    // endregion

    // region UI

    private fun buildAdapters(models: List<WeroMoneyRequestDetailsRow>): List<ItemAdapter<out WeroMoneyRequestDetailsRow>> {
        // One item adapter per row, in the same order; because the when is used as a value, it
        // must cover every row subtype.
        return models.map {
            when (it) {
                is WeroMoneyRequestDetailsRow.InformationWarning -> InfoBoxItemAdapter(it)
                is WeroMoneyRequestDetailsRow.Title -> SectionItemAdapter(it)
                is WeroMoneyRequestDetailsRow.TitleCentered -> SectionMediumCenteredItemAdapter(it)
                is WeroMoneyRequestDetailsRow.Description -> MentionItemAdapter(it)
                is WeroMoneyRequestDetailsRow.DescriptionCentered ->
                    CenteredMentionItemAdapter(it)
                is WeroMoneyRequestDetailsRow.AmountTitle -> AmountTitleAdapter(it)
                is WeroMoneyRequestDetailsRow.SummaryBlockItem -> SummaryBlockAdapter(it)
                is WeroMoneyRequestDetailsRow.MoneyRequestTitle -> MoneyRequestTitleAdapter(it)
            }
        }
    }

    /**
     * A null action gives a null callback, which makes bindActionButton hide that button; each
     * entry is a method reference bound to this activity.
     */
    private fun getWeroDetailsAction(action: WeroDetailAction?): (() -> Unit)? {
        action ?: return null

        return when (action) {
            WeroDetailAction.CONFIRM -> ::confirmAction
            WeroDetailAction.CANCEL -> ::cancelAction
            WeroDetailAction.REJECT -> ::refuseAction
            WeroDetailAction.SEND_ANOTHER -> ::sendAnotherAction
            WeroDetailAction.CLOSE -> ::closeAction
        }
    }

    /**
     * Builds a new bottom sheet each time the cancel effect arrives and fills it from the request.
     */
    private fun showCancelDialog(payable: WeroMoneyRequest) {
        val dialogBinding: TransferWeroMoneyRequestCancelingDialogBinding =
            TransferWeroMoneyRequestCancelingDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this).apply { setContentView(dialogBinding.root) }

        dialogBinding.apply {
            titleText.text = payable.displayName
            // Both the message label and the request block are hidden together when the title and
            // message are both empty.
            messageText.isGone = !hasRequestMessage(payable)
            requestBinding.root.isGone = !hasRequestMessage(payable)

            requestBinding.title.text = payable.title
            requestBinding.subtitle.text = payable.message

            // This button only closes the sheet; nothing is sent to the view model.
            confirmButton.setOnClickListener {
                dialog.dismiss()
            }

            // Closes the sheet first, then asks the view model to carry out the cancellation.
            cancelButton.setOnClickListener {
                dialog.dismiss()
                viewModel.validateCancelRequest()
            }
        }

        dialog.show()
    }

    /**
     * Asks for confirmation before rejecting; only the positive button calls the view model, and
     * the negative button has no listener, so it just closes the dialog.
     */
    private fun displayOnRejectRequestDialog() {
        val message: String =
            getString(R.string.transfer_wero_money_request_refuse_dialog_message)
        val okText: String =
            getString(R.string.transfer_wero_money_request_refuse_dialog_ok_button)
        val cancelText: String =
            getString(R.string.common_cancel)
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(okText) { _, _ -> viewModel.validateRejectRequest() }
            .setNegativeButton(cancelText, null)
            .show()
    }

    /**
     * Opens the transfer screen in its money-request form through the same launcher, so a
     * successful send also closes this screen.
     */
    private fun sendAnotherAction() {
        val intent = Intent(this, WeroTransferCreationActivity::class.java)
        intent.putExtra("TRANSFER_WERO_ASK_FORM_MONEY", true)
        launchActivity(intent, resultLauncher)
    }

    private fun bindActionButton(
        button: MaterialButton,
        label: StringFactory?,
        callback: (() -> Unit)?,
    ) {
        // Both a label and a callback are required; for example, a label with a null action hides
        // the button instead of showing one that does nothing.
        if (callback == null || label == null) {
            button.isVisible = false
            return
        }

        button.isVisible = true
        button.text = label.interpret(this)
        // The listener is replaced on each bind, so a later state never leaves a stale action on
        // the button.
        button.setOnClickListener {
            callback()
        }
    }

    /**
     * Buttons map by position: first to primary, second to secondary and third to tertiary, each
     * hidden when its name or action is null.
     */
    private fun bindActions(actions: WeroActions) {
        bindActionButton(
            button = binding.firstButton,
            label = actions.primaryActionName,
            callback = getWeroDetailsAction(actions.primaryAction),
        )
        bindActionButton(
            button = binding.secondButton,
            label = actions.secondaryActionName,
            callback = getWeroDetailsAction(actions.secondaryAction),
        )
        bindActionButton(
            button = binding.thirdButton,
            label = actions.tertiaryActionName,
            callback = getWeroDetailsAction(actions.tertiaryAction),
        )
    }

    /**
     * Hides progress and shows the title with an optional description; acknowledging it turns the
     * card into a single Close button, until a later detail state rebinds all three buttons.
     */
    private fun showSuccess(effect: WeroMoneyRequestDetailsEffect.OnOperationFinished) {
        binding.progressBar.hide()
        showMessage(
            MessageOptions(title = stringFactoryOf(effect.title), content = effect.description?.let { stringFactoryOf(it) }),
            ActionOptions(primaryAction = {
                binding.card.isVisible = true
                binding.secondButton.isVisible = false
                binding.thirdButton.isVisible = false

                binding.firstButton.setText(R.string.common_close)
                binding.firstButton.setOnClickListener {
                    // RESULT_OK is set before finishing, so the caller receives a success result.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }),
        )
    }

    // endregion
}
