package fr.lantabex.pulsar.sdk.domain.dao

import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper

/**
 * Data the user entered, kept on the device as text (JSON) by key.
 */
class UserDataPreferencesDao(private val preferences: AndroidUserPreferencesWrapper) {

    fun getUserData(key: String): String? = preferences.getString(key)

    fun saveUserData(key: String, value: String?) = preferences.putString(key, value)
}
