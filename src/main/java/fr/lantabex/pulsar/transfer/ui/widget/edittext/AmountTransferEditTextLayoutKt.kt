/*
 * Extension that posts a 200 ms delayed task on the main thread, which focuses the amount field
 * and asks for the soft keyboard with the implicit flag.
 */
@file:JvmName("AmountTransferEditTextLayoutKt")

package fr.lantabex.pulsar.transfer.ui.widget.edittext

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import fr.lantabex.pulsar.sdk.utils.extension.android.showKeyboard

fun AmountTransferEditTextLayout.focusAndShowKeyboard() {
    Handler(Looper.getMainLooper()).postDelayed({
        transferAmountEditText.requestFocus()
        context.showKeyboard(transferAmountEditText, InputMethodManager.SHOW_IMPLICIT)
    }, 200L)
}
