/*
 * Reports which out-of-band code kinds have an entry in a dedicated preferences store, and can
 * wipe that store.
 */
package fr.lantabex.pulsar.securpass.datasource.cache

import android.content.Context
import androidx.core.content.edit
import fr.lantabex.pulsar.sdk.ui.securpass.SecurPassOutbandCache
import fr.lantabex.pulsar.sdk.ui.securpass.SecurPassOutbandCodeKind
import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences

/**
 * The out-of-band codes cached for SecurPass, kept by kind in the app's preferences file.
 */
class SecurPassOutbandPreferencesCache(context: Context) : SecurPassOutbandCache {

    private val preferences = context.sharedPreferences(FILENAME)

    override val isCached: Boolean
        get() = cachedItems.isNotEmpty()

    /**
     * Recomputed on each read: a kind counts as cached when a key equal to its enum name exists,
     * whatever its value; other keys are ignored.
     */
    override val cachedItems: List<SecurPassOutbandCodeKind>
        get() = SecurPassOutbandCodeKind.entries.filter { preferences.contains(it.name) }

    override fun clear() = preferences.edit { clear() }

    private companion object {
        const val FILENAME = "SECURPASS_OUTBAND_CACHE"
    }
}
