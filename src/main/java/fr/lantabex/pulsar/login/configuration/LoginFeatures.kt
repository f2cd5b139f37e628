package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

/**
 * Feature flags of the login module.
 */
enum class LoginFeatures(private val paramKey: String?) : ConfigurationKey {
    TUTORIAL_NAVIGATION("Login/TutorialNavigation"),
    TUTORIAL_APPLICATION("Login/TutorialApplication");

    override fun getParamKey(): String? = paramKey
}

/** The login module: every feature off until the app's configuration turns it on. */
val loginConfiguration = ModuleConfiguration(
    name = "login",
    moduleLabel = stringFactoryOf(R.string.login_module_label),
    features = LoginFeatures.entries.associateWith { false },
)
