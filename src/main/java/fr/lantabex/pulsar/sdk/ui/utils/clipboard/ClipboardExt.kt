/*
 * Empties the device clipboard: from Android P it calls the platform's clear method, and on older
 * versions it replaces the current clip.
 */
package fr.lantabex.pulsar.sdk.ui.utils.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

/**
 * Empties the clipboard of the device.
 */
internal fun clearClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // clearPrimaryClip exists only from API 28, so older versions can only overwrite the clip.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        clipboard.clearPrimaryClip()
    } else {
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}
