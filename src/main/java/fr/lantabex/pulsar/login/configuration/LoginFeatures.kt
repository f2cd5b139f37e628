package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/**
 * Feature flags of the login module.
 */
enum class LoginFeatures(private val paramKey: String?) : ConfigurationKey {
    TUTORIAL_NAVIGATION("Login/TutorialNavigation"),
    TUTORIAL_APPLICATION("Login/TutorialApplication");

    override fun getParamKey(): String? = paramKey
}
