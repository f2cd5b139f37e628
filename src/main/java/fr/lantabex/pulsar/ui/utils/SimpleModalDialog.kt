package fr.lantabex.pulsar.ui.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * A dialog showing [title] and [message] with [buttons]; call `show()` on it.
 */
fun simpleModalDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    buttons: DialogButtons
): AlertDialog = when (buttons) {
    is DialogButtons.Single -> showInfoDialog(context, stringFactoryOf(title), stringFactoryOf(message), buttons)
}
