/*
 * Declares the SMS withdrawal module to the app configuration with its name, its settings label,
 * its feature defaults and the screen opened for the withdraw navigation key.
 */
package fr.lantabex.pulsar.smswithdrawal.configuration

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.smswithdrawal.R
import fr.lantabex.pulsar.smswithdrawal.ui.overview.SmsWithdrawalOverviewActivity

/**
 * Default value for each feature key; activation starts as false.
 */
private val features = mapOf(
    SmsWithdrawalFeatures.SMS_WITHDRAWAL_ACTIVATION to false
)

private val destinations = mapOf(
    NavigationKey.WITHDRAW_MAIN to SmsWithdrawalOverviewActivity::class.java
)

val configuration = ModuleConfiguration(
    name = "smswithdrawal",
    moduleLabel = stringFactoryOf(R.string.pulsar_settings_sms_withdrawal_title),
    features = features,
    navigationRoutes = destinations,
)
