/*
 * Collects an amount typed by the user and returns it to the calling screen as an activity result.
 * A text watcher rewrites a local amount on every edit, and the validate button copies that amount
 * into the launching intent, sets RESULT_OK and closes the screen.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectamount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toAmountOrNull
import fr.lantabex.pulsar.transfer.databinding.WeroSelectAmountQrCodeActivityBinding
import kotlin.LazyThreadSafetyMode

class WeroSelectAmountQRCodeActivity : AbstractActivity() {

    companion object {
        private const val REQUEST_AMOUNT = "TRANSFER_WERO_REQUEST_AMOUNT"
    }

    /**
     * NONE skips locking, so the binding must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WeroSelectAmountQrCodeActivityBinding.inflate(layoutInflater)
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar()

        // Stays 0.0 until the field is edited, so validating an untouched field returns 0.0.
        var amountRequested = 0.0
        binding.amountField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Null or unparsable text goes through orZero, so clearing the field sets the
                // amount back to zero.
                amountRequested = s?.toString().toAmountOrNull().orZero()
            }
        })

        // Returns the entered amount to the caller
        binding.validateButton.setOnClickListener {
            // Reuses the activity's own launching intent as the result data.
            intent.putExtra(REQUEST_AMOUNT, amountRequested)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
