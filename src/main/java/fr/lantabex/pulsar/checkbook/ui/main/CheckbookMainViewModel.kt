/*
 * Turns the configuration into the checkbook menu state and turns menu clicks into navigation
 * effects. The state starts as Empty, and start replaces it with one ShowContent that holds the
 * enabled menu features and the help flag. Each click becomes a single effect: the FAQ key becomes
 * a web view URL and any other key becomes native navigation.
 */
package fr.lantabex.pulsar.checkbook.ui.main

import fr.lantabex.pulsar.assistance.configuration.AssistanceFeatures
import fr.lantabex.pulsar.comm.ria.routes.LoginRiaRoutes
import fr.lantabex.pulsar.comm.ria.routes.buildRiaUrl
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

internal class CheckbookMainViewModel(
    dispatcherProvider: DispatcherProvider,
    private val configuration: PulsarConfiguration
) : BaseViewModel<State, CheckBookMenuMainEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = Empty
) {

    fun onItemClicked(navigationKey: NavigationKey) {
        execute {
            // The FAQ entry opens a web page, every other entry a native screen
            val navigationEffect = when(navigationKey){
                NavigationKey.CARDS_CHECKBOOK_FAQ -> CheckBookMenuMainEffect.PerformWebViewNavigation(buildFaqUrl())
                else -> CheckBookMenuMainEffect.PerformNavigation(navigationKey)
            }
            sendEffect(navigationEffect)
        }
    }


    fun start() {
        execute {
            // Both values are read from the configuration at call time, so calling start again
            // sends a fresh snapshot.
            emitState(
                    ShowContent( configuration.featuresItems, configuration.shouldDisplayMenuHelp)
            )
        }
    }

    private val PulsarConfiguration.shouldDisplayMenuHelp
        get() = isFeatureEnabled(AssistanceFeatures.ASSISTANCE_CHECKBOOK_ANCHOR)

    /**
     * Keeps enum declaration order and drops entries whose feature flag is off; with no flag
     * enabled the menu list is empty.
     */
    private val PulsarConfiguration.featuresItems
        get() = CheckBookMenuFeatures.entries.filter { isFeatureEnabled(it.features) }

    /**
     * The FAQ route URL is filled in with the bank code, the service type code and a topic string.
     */
    private fun buildFaqUrl(): String {
        return configuration.getRouteUrl(LoginRiaRoutes.FAQ_URL)
            .buildRiaUrl(
                configuration.bankInfo.bankCode,
                configuration.bankInfo.serviceType.code,
                "chèques"
            )
    }

    companion object
}
