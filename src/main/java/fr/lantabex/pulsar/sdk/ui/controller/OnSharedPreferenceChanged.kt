/*
 * Callback receiving the key of a changed preference entry.
 */
package fr.lantabex.pulsar.sdk.ui.controller

interface OnSharedPreferenceChanged {
    fun onKeyChanged(key: String)
}
