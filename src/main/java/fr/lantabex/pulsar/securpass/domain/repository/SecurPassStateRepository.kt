package fr.lantabex.pulsar.securpass.domain.repository

import android.content.Context
import androidx.core.content.edit
import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences

/**
 * The app's own SecurPass state, kept in its preferences file.
 */
class SecurPassStateRepository(context: Context) {

    private val preferences = context.sharedPreferences(FILENAME)

    fun clear() = preferences.edit { clear() }

    private companion object {
        const val FILENAME = "SECURPASS_STATE"
    }
}
