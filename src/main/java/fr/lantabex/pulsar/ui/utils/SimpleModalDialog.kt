package fr.lantabex.pulsar.ui.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A dialog showing [title] and [message] with [buttons]; call `show()` on it.
 */
fun simpleModalDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    buttons: DialogButtons
): AlertDialog {
    val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
    when (buttons) {
        is DialogButtons.Single -> builder.setPositiveButton(buttons.text, null)
    }
    return builder.create()
}
