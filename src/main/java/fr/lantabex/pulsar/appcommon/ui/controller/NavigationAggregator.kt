/*
 * Presents several navigation provider interfaces as one object. It builds one Pulsar provider per
 * area and forwards each overridden call to the matching provider. The login and profile providers
 * get the configuration, and the deep-link provider gets the handler, all fixed at construction.
 * Nothing is overridden for the documents and insurances roles, so they rely on the interfaces'
 * own members.
 */
package fr.lantabex.pulsar.appcommon.ui.controller

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.navigation.AppNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkHandler
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DocumentsNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.InsurancesNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LoginNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.ProfileNavigationProvider

/**
 * The suppression covers the many methods that come with implementing six interfaces.
 */
@Suppress("TooManyFunctions")
internal class NavigationAggregator(
    configuration: PulsarConfiguration,
    deepLinkHandler: DeepLinkHandler,
) : AppNavigationProvider,
    LoginNavigationProvider,
    ProfileNavigationProvider,
    InsurancesNavigationProvider,
    DeepLinkNavigationProvider,
    DocumentsNavigationProvider {

    private val loginNavigationProvider = PulsarLoginNavigationProvider(configuration)

    private val profileNavigationProvider = PulsarProfileNavigationProvider(configuration)

    private val insurancesNavigationProvider = PulsarInsurancesNavigationProvider()

    private val deepLinkNavigationProvider = PulsarDeepLinkNavigationProvider(deepLinkHandler)

    private val documentsNavigationProvider = PulsarDocumentsNavigationProvider()


    /**
     * Forwards the arguments unchanged, and the profile provider turns this into the with-home
     * variant with showHome false.
     */
    override fun createProfileIntent(
        activity: Activity,
        operationTitle: String,
        threeDS: Boolean,
        keyringId: String,
        authenticated: Boolean
    ): Intent {
        return profileNavigationProvider.createProfileIntent(activity, operationTitle, threeDS, keyringId, authenticated)
    }

    override fun createProfileIntentWithHome(
        activity: Activity,
        showHome: Boolean,
        operationTitle: String,
        threeDS: Boolean,
        keyringId: String,
        authenticated: Boolean
    ): Intent {
        // Forwards all six arguments in the order they arrive.
        return profileNavigationProvider.createProfileIntentWithHome(activity, showHome, operationTitle, threeDS, keyringId, authenticated)
    }

    /**
     * Both login calls go to the same provider, built from the configuration given at
     * construction.
     */
    override fun createLoginIntent(activity: Activity): Intent {
        return loginNavigationProvider.createLoginIntent(activity)
    }

    override fun handleDeepLink(pulsarConf: PulsarConfiguration, activity: Activity, deepLink: String, fallback: () -> Unit) {
        // The configuration used is the caller's pulsarConf, not the construction-time one, and
        // the fallback is passed along untouched.
        deepLinkNavigationProvider.handleDeepLink(pulsarConf, activity, deepLink, fallback)
    }

    override fun createLoginRedirectIntent(activity: Activity): Intent {
        return loginNavigationProvider.createLoginRedirectIntent(activity)
    }
}
