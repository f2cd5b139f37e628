/*
 * Detects an app upgrade by comparing the installed version code with the one kept in shared
 * preferences. isUpdateAvailable compares the two, and saveCurrentVersion must be called
 * afterwards or every later check keeps reporting the update.
 */
package fr.lantabex.pulsar.sdk.utils.update

import android.content.Context
import android.os.Build
import fr.lantabex.pulsar.sdk.utils.extension.android.packageInfo
import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences

class AppVersionDao(private val context: Context) {

    private val versionPrefs = context.sharedPreferences(APP_VERSION_SHARED_PREFERENCES)

    val appVersionCode: Int
        get() = when {
            // From API 28 the long version code is narrowed to an Int.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> context.packageManager.packageInfo(context.packageName).longVersionCode.toInt()
            else -> @Suppress("DEPRECATION") context.packageManager.packageInfo(context.packageName).versionCode
        }

    /**
     * Defaults to -1 when nothing was saved, so a fresh install reports an update.
     */
    val storedVersion: Int
        get() = versionPrefs.getInt(APP_VERSION_KEY, -1)

    val isUpdateAvailable: Boolean
        get() = appVersionCode > storedVersion

    fun saveCurrentVersion() {
        versionPrefs.edit().apply {
            putInt(APP_VERSION_KEY, appVersionCode)
            apply()
        }
    }

    companion object {
        private const val APP_VERSION_SHARED_PREFERENCES = "APP_VERSION_SHARED_PREFERENCES"
        private const val APP_VERSION_KEY = "APP_VERSION_KEY"
    }
}
