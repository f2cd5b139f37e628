package fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactconfirmation

import android.os.Bundle
import android.widget.TextView
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.WeroOppositionRightActivity

/**
 * Confirmation of the contact means chosen for Wero (extra TRANSFER_WERO_IS_PHONE_SELECTED): shows
 * which one. Back returns 102, which keeps the contact selection open to choose again.
 */
class WeroContactConfirmationActivity : AbstractActivity() {

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        val isPhone = intent.getBooleanExtra("TRANSFER_WERO_IS_PHONE_SELECTED", false)
        setContentView(TextView(this).apply {
            setText(if (isPhone) R.string.transfer_wero_contact_selection_phone else R.string.transfer_wero_contact_selection_mail)
        })
    }

    override fun handleBackPressed(): Boolean {
        setResult(WeroOppositionRightActivity.BACK_CODE)
        finish()
        return true
    }
}
