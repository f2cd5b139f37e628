package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration

/*
 * What the app module gives the feature modules to reach screens they don't own; the app's
 * navigation aggregator implements them all.
 */

/** The app's navigation as a whole. */
interface AppNavigationProvider

interface LoginNavigationProvider {
    fun createLoginIntent(activity: Activity): Intent
    fun createLoginRedirectIntent(activity: Activity): Intent
}

interface ProfileNavigationProvider {
    fun createProfileIntent(activity: Activity, operationTitle: String, threeDS: Boolean, keyringId: String, authenticated: Boolean): Intent
    fun createProfileIntentWithHome(
        activity: Activity,
        showHome: Boolean,
        operationTitle: String,
        threeDS: Boolean,
        keyringId: String,
        authenticated: Boolean,
    ): Intent
}

interface InsurancesNavigationProvider

interface DocumentsNavigationProvider

interface DeepLinkNavigationProvider {
    /** Opens the screen [deepLink] names from [activity]; [fallback] runs when none can be opened. */
    fun handleDeepLink(pulsarConf: PulsarConfiguration, activity: Activity, deepLink: String, fallback: () -> Unit)
}
