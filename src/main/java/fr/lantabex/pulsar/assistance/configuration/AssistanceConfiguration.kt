/*
 * Declares the assistance module's configuration by handing ModuleConfiguration its identifier, a
 * string resource factory, a default value for each assistance feature key and its navigation
 * routes.
 */
package fr.lantabex.pulsar.assistance.configuration

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.ui.main.AssistanceMainActivity
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/**
 * Only ASSISTANCE_MAIN is routed, to the main assistance activity; other navigation keys get no
 * class from this module.
 */
private val routes: Map<NavigationKey, Class<*>> = mapOf(
    NavigationKey.ASSISTANCE_MAIN to AssistanceMainActivity::class.java
)

/**
 * All fourteen AssistanceFeatures entries default to false here, so every assistance feature
 * starts disabled in this map, and a new enum entry needs its own line to appear in it.
 */
private val featureFlags = mapOf(
    AssistanceFeatures.ASSISTANCE_FEATURE to false,
    AssistanceFeatures.ASSISTANCE_BUDGET_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_PAYMENT_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_INSURANCE_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_DOCUMENTS_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_DIRECT_DEBIT_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_CHECKBOOK_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_GREEN_COACH_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_SETTINGS_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_PROFILE_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_SPONSORSHIP_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_TRANSFER_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_CARD_ANCHOR to false,
    AssistanceFeatures.ASSISTANCE_SPEAK_TO_ASSISTANCE to false
)

val configuration = ModuleConfiguration(
    "assistance",
    stringFactoryOf(R.string.n),
    featureFlags,
    routes
)
