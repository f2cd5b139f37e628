package fr.lantabex.pulsar.sdk.domain.dao

import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper

/**
 * Remembers which features (onboardings, tutorials) the user has already been shown.
 */
class UserDisplayFeaturesDao(private val preferences: AndroidUserPreferencesWrapper) {

    fun isFeatureDisplayed(featureKey: String): Boolean = preferences.getBoolean(featureKey, false)

    fun setFeatureDisplayed(featureKey: String) = preferences.putBoolean(featureKey, true)
}
