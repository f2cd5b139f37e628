/*
 * Exposes encrypted shared preferences and moves plain preferences of the same name into them.
 * Each read of preferences builds the encrypted store, then checks for the legacy XML file. If the
 * file exists, every supported entry is copied across and the file is deleted, so later reads skip
 * the copy.
 */
package fr.lantabex.pulsar.sdk.utils.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File

/**
 * Wrapper on encrypted shared pref    .
 */
class SecureSharedPrefAccessor(private val preferencesName: String, private val context: Context) {

    val preferences: SharedPreferences
        get() {
            val securePrefs = createEncryptedPreferences()
            migrateLegacyPreferences(securePrefs)
            return securePrefs
        }

    /**
     * Migration runs before the getter returns, so the first caller already sees the copied
     * entries.
     */
    private fun migrateLegacyPreferences(securePrefs: SharedPreferences) {
        val legacyFile = getLegacyPreferencesFile()
        if (legacyFile.exists()) {
            val legacyPrefs = getPlainPreferences()
            copyPreferences(legacyPrefs, securePrefs)
            legacyFile.delete()
        }
    }

    private fun copyPreferences(legacyPrefs: SharedPreferences, securePrefs: SharedPreferences) {
        val editor = securePrefs.edit()
        // Entries whose value matches none of the listed types are skipped, since the when has no
        // else branch.
        legacyPrefs.all.forEach { (key, value) ->
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
            }
        }
        editor.apply()
    }

    private fun getPlainPreferences(): SharedPreferences =
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    private fun createEncryptedPreferences(): SharedPreferences {
        val masterKey = MasterKey.Builder(context, "shared_preferences_key")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // The _secure suffix keeps the encrypted file apart from the legacy one: for example, the
        // name session gives session_secure beside session.xml.
        return EncryptedSharedPreferences.create(
            context,
            "${preferencesName}_secure",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Path of the plain XML store under the app data directory, used only to test whether
     * migration is still pending.
     */
    private fun getLegacyPreferencesFile(): File =
        File(context.filesDir?.parentFile, "shared_prefs/$preferencesName.xml")
}
