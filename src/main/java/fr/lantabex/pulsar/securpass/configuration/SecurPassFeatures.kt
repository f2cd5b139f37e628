/*
 * Configuration keys for the SecurPass features, and PulsarConfiguration extensions that read
 * through isFeatureEnabled whether each one is on.
 */
package fr.lantabex.pulsar.securpass.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled

/**
 * Each entry's paramKey is the configuration parameter it answers to; all three give one, though
 * the type allows null.
 */
enum class SecurPassFeatures(private val paramKey: String?) : ConfigurationKey {
    SECUR_PERSO("SecurPass/SecurPerso"),
    STANDARD_NOTIFICATION_PRESSURE("SecurPass/StandardNotificationPressure"),
    REDUCED_NOTIFICATION_PRESSURE("SecurPass/ReducedNotificationPressure");

    override fun getParamKey(): String? = paramKey
}

/** The strong authentication is Secur'Perso rather than SecurPass. */
fun PulsarConfiguration.isSecurPerso() = isFeatureEnabled(SecurPassFeatures.SECUR_PERSO)

/**
 * Standard and reduced notification pressure are separate keys, so both or neither may be on.
 */
fun PulsarConfiguration.usesStandardNotificationPressure() =
    isFeatureEnabled(SecurPassFeatures.STANDARD_NOTIFICATION_PRESSURE)

fun PulsarConfiguration.usesReducedNotificationPressure() =
    isFeatureEnabled(SecurPassFeatures.REDUCED_NOTIFICATION_PRESSURE)
