/*
 * Shows a QR code image supplied by the view model and lets the user attach an amount to it. On
 * creation it observes view-model states. Loading hides the content and shows the progress bar.
 * Content renders inside the callback given to the bar's hide, decoding the image and switching
 * between the plain layout and the with-amount layout. The add-amount button opens the amount
 * selection screen, and a successful result reloads the code with the chosen amount.
 */
package fr.lantabex.pulsar.transfer.ui.wero.qrcode.display

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.mvi.GenericError
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toHtmlSpanned
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroDisplayQrCodeActivityBinding
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectamount.WeroSelectAmountQRCodeActivity
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Message gravity chosen in showQrCode: start-aligned beside a stated amount, centered for the
 * plain code.
 */
private const val QR_CODE_WITH_AMOUNT_TEXT_ALIGNMENT = Gravity.START
private const val QR_CODE_WITHOUT_AMOUNT_TEXT_ALIGNMENT = Gravity.CENTER

internal class WeroDisplayQRCodeActivity : MviActivity() {

    private val viewModel by viewModel<WeroDisplayQRCodeViewModel>()

    private val viewBinding by lazy(NONE) {
        TransferWeroDisplayQrCodeActivityBinding.inflate(layoutInflater)
    }

    override val menuResId = R.menu.wero_display_qr_code

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val selectAmountLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSelectAmountResult
    )

    private fun onSelectAmountResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // Any other result code leaves the current code unchanged. With RESULT_OK, null data
            // passes null and a missing extra passes 0.0.
            viewModel.loadWeroQRCode(result.data?.getDoubleExtra("TRANSFER_WERO_REQUEST_AMOUNT", 0.0))
        }
    }

    /**
     * Every generic error gets the same message, and its only action closes the screen.
     */
    override fun handleGenericError(state: GenericError) {
        showMessage(
            MessageOptions(
                title = stringFactoryOf(R.string.wero_qr_code_error_title),
                content = stringFactoryOf(R.string.wero_qr_code_error_message)
            ),
            ActionOptions(primaryAction = ::finish)
        )
    }

    fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Records a cancel result before delegating, so the caller sees RESULT_CANCELED after a back
     * press.
     */
    override fun handleBackPressed(): Boolean {
        setResult(RESULT_CANCELED)
        return super.handleBackPressed()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(viewBinding.root)
        setupToolbar(true)

        // This button is visible only in the with-amount layout, and tapping it closes the screen
        // as cancelled.
        viewBinding.primaryButton.setOnClickListener { _ ->
            setResult(RESULT_CANCELED)
            finish()
        }

        observeState(viewModel) { state ->
            when (state) {
                is WeroDisplayQRCodeState.Loading -> {
                    viewBinding.contentLayout.isVisible = false
                    viewBinding.loadingBar.show()
                }
                is WeroDisplayQRCodeState.Content -> {
                    // Content is drawn only once the hide callback runs, so the bar and the QR
                    // code are never shown together.
                    viewBinding.loadingBar.hide {
                        showQrCode(state.qrCodeFile, state.qrCodeAmount)
                        updateAskForMoneyVisibility(state.isAddAmountEnabled)
                    }
                }
            }
        }
        // The first load passes no amount, while reloads from onSelectAmountResult pass the
        // selected one.
        viewModel.loadWeroQRCode()
    }

    /**
     * Runs on every Content state, so the button's text, icon and listener are reapplied each
     * time.
     */
    private fun updateAskForMoneyVisibility(isAskForMoneyActivated: Boolean) {
        viewBinding.tertiaryButton.root.isVisible = isAskForMoneyActivated
        viewBinding.tertiaryButton.apply {
            button.text = getString(R.string.wero_qr_code_add_amount)
            button.setIcon(ContextCompat.getDrawable(this@WeroDisplayQRCodeActivity, R.drawable.ic_wero_add_amount))
            button.setOnClickListener { openSelectAmount() }
        }
    }

    private fun showQrCode(qrCodeFile: ByteArray, qrCodeAmount: Amount?) = with(viewBinding) {
        contentLayout.isVisible = true
        // BitmapFactory returns null for bytes it cannot decode, and the image view is then left
        // empty.
        val bm = BitmapFactory.decodeByteArray(qrCodeFile, 0, qrCodeFile.size)
        qrImage.setImageBitmap(bm)

        // A non-null amount switches to the personalised layout, with the user's first name in the
        // subtitle and the formatted amount in an HTML message.
        if (qrCodeAmount != null) {
            setupToolbar()
            titleText.isVisible = false
            subtitleText.isVisible = true
            subtitleText.text = getString(
                R.string.wero_qr_code_title_with_amount,
                getPulsarConfiguration().user.firstName
            )
            messageText.gravity = QR_CODE_WITH_AMOUNT_TEXT_ALIGNMENT
            messageText.text = getString(R.string.wero_qr_code_message_with_amount, qrCodeAmount.formatted()).toHtmlSpanned()
            primaryButton.isVisible = true
        } else {
            setupToolbar(true)
            titleText.isVisible = true
            subtitleText.isVisible = false
            messageText.gravity = QR_CODE_WITHOUT_AMOUNT_TEXT_ALIGNMENT
            messageText.text = getString(R.string.wero_qr_code_message)
            primaryButton.isVisible = false
        }
    }

    /**
     * The result comes back through selectAmountLauncher to onSelectAmountResult.
     */
    private fun openSelectAmount() {
        val intent = Intent(this, WeroSelectAmountQRCodeActivity::class.java)

        launchActivity(intent, selectAmountLauncher)
    }
}
