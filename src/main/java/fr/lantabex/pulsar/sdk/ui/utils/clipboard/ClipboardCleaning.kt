/*
 * Background work that calls clearClipboard only when a preference flag, whose key is passed in
 * the input data, is true, then removes that flag so a later run does nothing.
 */
package fr.lantabex.pulsar.sdk.ui.utils.clipboard

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Worker
import androidx.work.WorkerParameters
import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences

internal class ClipboardCleaning(
    private val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    companion object {
        private const val USER_SHARED_PREFERENCE = "USER_SHARED_PREFERENCE"
        private const val SENSIBLE_DATA_KEY = "SENSIBLE_DATA_KEY"
    }

    override fun doWork(): Result {
        val sharedPreferences = context.sharedPreferences(USER_SHARED_PREFERENCE)

        val sensibleDataKey = inputData.getString(SENSIBLE_DATA_KEY)
        // A missing flag reads as false, so the clipboard is left untouched.
        if (sharedPreferences.getBoolean(sensibleDataKey, false)) {

            clearClipboard(context)

            // Remove the flag once the clipboard is cleared
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.remove(sensibleDataKey)
            editor.apply()
        }

        // Success is reported whether or not anything was cleared, so WorkManager does not retry
        // this work.
        return Result.success()
    }
}
