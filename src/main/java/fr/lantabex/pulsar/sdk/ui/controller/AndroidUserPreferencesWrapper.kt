package fr.lantabex.pulsar.sdk.ui.controller

import android.content.Context
import android.content.SharedPreferences
import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences

/**
 * Wrapper of [SharedPreferences] to store user values.
 *
 * @property context android [Context] to access to specific file
 */
class AndroidUserPreferencesWrapper(
        private val context: Context
) {

    /**
     * Nullable [OnSharedPreferenceChanged] set via [registerListener] and unset thanks to [unregisterListener]
     */
    private var listener: OnSharedPreferenceChanged? = null

    /**
     * Cache and listener
     */
    private val preferences: SharedPreferences = context.sharedPreferences(SHARED_PREFERENCE_FILE_KEY)
    /**
     * SharedPreferences holds listeners weakly, so this field keeps it alive. Null keys, sent when
     * the file is cleared, are dropped because OnSharedPreferenceChanged takes a non-null key.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        key?.let { listener?.onKeyChanged(it) }
    }

    /**
     * Helper to add elements into the shared preferences cache
     */
    fun putInt(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        // apply writes to disk asynchronously, but a read straight after already returns the new
        // value.
        editor.apply()
    }

    /**
     * Helper to add elements into the shared preferences cache
     */
    fun putString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Helper to add elements into the shared preferences cache
     */
    fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Helper to get int value from the shared preferences cache
     */
    fun getInt(key: String, default: Int): Int {
        // Throws ClassCastException if the key holds a value of another type.
        return preferences.getInt(key, default)
    }

    /**
     * Helper to get string value from the shared preferences cache
     */
    fun getString(key: String, default: String? = null): String? {
        return preferences.getString(key, default)
    }

    /**
     * Helper to get boolean value from the shared preferences cache
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return preferences.getBoolean(key, default)
    }

    /**
     * Helper to remove an element from the shared preferences cache
     */
    fun removeValue(key: String) {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Register a [OnSharedPreferenceChanged] which is called when something is stored
     */
    fun registerListener(onSharedPreferenceChanged: OnSharedPreferenceChanged) {
        // Only one listener is kept; registering again replaces the previous one.
        listener = onSharedPreferenceChanged
        // The same internal listener is reused, so registering twice does not add a second entry.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Unregister the current [OnSharedPreferenceChanged] so [android.content.SharedPreferences] will not have future
     * listener
     */
    fun unregisterListener() {
        listener = null
        // Detaching is needed so the file stops notifying this wrapper.
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    companion object {
        private const val SHARED_PREFERENCE_FILE_KEY = "USER_SHARED_PREFERENCE"
    }
}
