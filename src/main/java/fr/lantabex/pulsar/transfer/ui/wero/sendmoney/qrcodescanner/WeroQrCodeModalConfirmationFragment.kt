/*
 * Shows a dialog asking the user to choose between an old and a new amount, each shown in a
 * sentence ending with that amount in bold. The companion show builds the dialog, stores the
 * title, both amounts and two callbacks in lateinit fields, and displays it only if the activity
 * is neither finishing nor destroyed. onViewCreated then binds the toolbar title, footer
 * scrolling, click listeners and texts. Picking an amount hands it to onAmountClicked without
 * closing the dialog. Cancel calls onCancelClicked and then dismisses.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.internal.StabilityInferred
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.WeroQrCodeModalConfirmationBinding
import fr.lantabex.pulsar.ui.utils.bindToScroll
import timber.log.Timber

@StabilityInferred(parameters = 0)
internal class WeroQrCodeModalConfirmationFragment : AppCompatDialogFragment(R.layout.U0) {

    // region Static
    companion object {
        fun show(
            activity: AppCompatActivity,
            title: StringFactory,
            oldAmount: Amount,
            newAmount: Amount,
            onAmountClicked: (Amount) -> Unit,
            onCancelClicked: () -> Unit
        ) {
            // Inputs live only in this instance's fields, not in the fragment arguments.
            val dialog = WeroQrCodeModalConfirmationFragment().apply {
                this.title = title
                this.oldAmount = oldAmount
                this.newAmount = newAmount
                this.onAmountClicked = onAmountClicked
                this.onCancelClicked = onCancelClicked
            }

            with(activity) {
                // Showing through a finishing or destroyed activity's fragment manager is avoided;
                // in that case the dialog is dropped with a warning.
                if (!isFinishing && !isDestroyed) {
                    dialog.show(supportFragmentManager, "WeroQrCodeModalConfirmationDialog")
                } else {
                    Timber.w("Can't display WeroQrCodeModalConfirmationDialog")
                }
            }
        }
    }
    // endregion

    // region Outlets
    private val binding by fragmentViewBinding(WeroQrCodeModalConfirmationBinding::bind)
    // endregion

    // region Fields
    private lateinit var title: StringFactory
    private lateinit var oldAmount: Amount
    private lateinit var newAmount: Amount

    private lateinit var onAmountClicked: (Amount) -> Unit
    private lateinit var onCancelClicked: () -> Unit

    // endregion

    private fun createBoldAmountSpan(
        baseString: String,
        amountLength: Int
    ): SpannableStringBuilder {
        // Bolds the last amountLength characters, so the amount must end the string. For "Pay
        // 12,00 €" with amountLength 7, the span covers indices 4 to 11.
        val spannable = SpannableStringBuilder(baseString)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), baseString.length - amountLength, baseString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun bindClickListeners() {
        with(binding) {
            weroQrCodeModalCancelButton.setOnClickListener { onCancelClick() }
            weroQrCodeModalOldAmountButton.setOnClickListener { onOldAmountClick() }
            weroQrCodeModalNewAmountButton.setOnClickListener { onNewAmountClick() }
        }
    }

    private fun onCancelClick() {
        onCancelClicked.invoke()
        // The callback runs before dismiss, while the dialog is still attached.
        dismiss()
    }

    private fun onOldAmountClick() {
        // Unlike cancel, choosing an amount does not dismiss the dialog itself.
        onAmountClicked.invoke(oldAmount)
    }

    private fun onNewAmountClick() {
        onAmountClicked.invoke(newAmount)
    }

    private fun bindTexts() {
        with(binding) {
            weroQrCodeModalTitle.text = title.interpret(requireContext())
            // The formatted amount both fills the string and sizes the bold span, so the two
            // must produce the same text.
            val oldText = getString(R.string.N8, oldAmount.formatted())
            weroQrCodeModalOldAmountText.text =
                createBoldAmountSpan(oldText, oldAmount.formatted().length)
            val newText = getString(R.string.M8, newAmount.formatted())
            weroQrCodeModalNewAmountText.text =
                createBoldAmountSpan(newText, newAmount.formatted().length)
            newAmount.formatted()
        }
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.g)
        // Back presses and outside touches do not close the dialog, so it closes through the
        // cancel button or through code that dismisses it.
        isCancelable = false
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored by the system (rotation, process restart) without the inputs and callbacks
        // that only show() sets: it closes, having nothing to show or act on
        if (!::title.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        with(binding) {
            weroQrCodeModalToolbar.setTitle(getString(R.string.O8))
            weroQrCodeModalFooter.bindToScroll(weroQrCodeModalScrollView)
        }
        bindClickListeners()
        bindTexts()
    }
}
