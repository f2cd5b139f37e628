package fr.lantabex.pulsar.accountssdk.ui.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import fr.lantabex.pulsar.R

/** Tells that something went wrong, with a button to close the message. */
fun showErrorDialog(activity: Activity) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.generic_error_title)
        .setMessage(R.string.generic_error_message)
        .setPositiveButton(R.string.generic_error_close, null)
        .show()
}
