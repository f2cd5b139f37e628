/*
 * Keeps a single first-run flag in shared preferences. isFirstTime reports true while the key is
 * absent, so it stays true until markFirstTimeDone writes false. The androidx edit block applies
 * that write without blocking.
 */
package fr.lantabex.pulsar.risk.ui

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences

class RiskPreferences(private val context: Context) {

    @SuppressWarnings("StringLiteralDuplication")
    companion object {
        private const val FILENAME: String = "RISK_PREFERENCE"
        private const val KEY_FIRST_TIME: String = "FIRST_TIME"
    }

    private val preferences: SharedPreferences = context.sharedPreferences(FILENAME)

    fun isFirstTime(): Boolean = preferences.getBoolean(KEY_FIRST_TIME, true)

    fun markFirstTimeDone() = preferences.edit {
        putBoolean(KEY_FIRST_TIME, false)
    }
}
