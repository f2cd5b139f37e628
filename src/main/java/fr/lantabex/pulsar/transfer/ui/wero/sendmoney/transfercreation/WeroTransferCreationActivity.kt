/*
 * Builds a Wero transfer, or a money request, on top of TransferCreationUseCase, which holds the
 * transfer data. On first creation the activity starts the transfer and, when a money request id
 * is given, fills in that request's creditor and amount. Each edit of the amount field is written
 * back to the use case. showTransfer reads the use case back into the views when the activity is
 * created and after each scan that returns RESULT_OK. The scan's result is only ever seen through
 * the use case.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.transfercreation

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.usecase.TransferCreationUseCase
import fr.lantabex.pulsar.transfer.domain.usecase.WeroTransferCreditorType
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner.WeroQrCodeScannerActivity
import org.koin.android.ext.android.inject

/**
 * A Wero transfer to a creditor (or a money request when TRANSFER_WERO_ASK_FORM_MONEY): the
 * creditor, from a scanned QR code or the money request paid (TRANSFER_WERO_REQUEST_RESPONSE),
 * and the amount.
 */
class WeroTransferCreationActivity : AppCompatActivity() {

    /**
     * Both use cases are injected lazily by Koin. The transfer lives in the use case, not in this
     * activity's views.
     */
    private val transferCreationUseCase: TransferCreationUseCase by inject()
    private val weroUseCase: WeroUseCase by inject()

    /**
     * The launcher is registered as a field, before the activity is started, as the result API
     * requires. Only RESULT_OK triggers a redraw.
     */
    private val scannerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) showTransfer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transfer_wero_transfer_creation_activity)
        val isAskForMoney = intent.getBooleanExtra("TRANSFER_WERO_ASK_FORM_MONEY", false)
        // A recreated activity still shares the same use case, so the transfer is not started or
        // seeded a second time.
        if (savedInstanceState == null) {
            transferCreationUseCase.start(isAskForMoney)
            // A missing extra, or an id that findRequestById does not find, gives null and skips
            // the seeding. Otherwise the request becomes the creditor, typed as a money request,
            // and its amount becomes the transfer amount.
            intent.getStringExtra("TRANSFER_WERO_REQUEST_RESPONSE")?.let(weroUseCase::findRequestById)?.let { request ->
                transferCreationUseCase.setWeroCreditor(request.id, request.displayName, WeroTransferCreditorType.WERO_MONEY_REQUEST)
                transferCreationUseCase.updateAmount(request.amount)
            }
        }
        findViewById<TextView>(R.id.wero_transfer_title).setText(
            if (isAskForMoney) R.string.wero_transfer_ask_for_money_title else R.string.wero_transfer_send_title
        )
        findViewById<Button>(R.id.wero_transfer_scan_button).setOnClickListener {
            scannerLauncher.launch(Intent(this, WeroQrCodeScannerActivity::class.java))
        }
        // showTransfer runs before the text watcher is added, so writing the stored amount into
        // the field does not call updateAmount during creation.
        showTransfer()
        // Any text that does not parse as a number counts as zero: "12.5" gives 12.5, while "" or
        // "." gives 0.0. A redraw after a scan also fires this watcher, which writes the shown
        // amount back.
        findViewById<EditText>(R.id.wero_transfer_amount).doAfterTextChanged { text ->
            transferCreationUseCase.updateAmount(Amount(text.toString().toDoubleOrNull() ?: 0.0))
        }
    }

    private fun showTransfer() {
        val transfer = transferCreationUseCase.getTransferData()
        findViewById<TextView>(R.id.wero_transfer_creditor).text = transfer.creditor?.weroName.orEmpty()
        // A zero amount shows as an empty field rather than "0.0". Any other amount uses
        // Double.toString, so 12.5 shows as "12.5".
        findViewById<EditText>(R.id.wero_transfer_amount).setText(
            transfer.getAmount().amount.takeIf { it != 0.0 }?.toString().orEmpty()
        )
    }
}
