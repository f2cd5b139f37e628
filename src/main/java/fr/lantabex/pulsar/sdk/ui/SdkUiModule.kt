package fr.lantabex.pulsar.sdk.ui

import fr.lantabex.pulsar.comm.ssl.SslErrorProceedHandler
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkHandler
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import org.koin.dsl.module

/**
 * The screens' shared services: the navigation router; web views cancel a page whose certificate fails.
 */
val sdkUiModule = module {
    single { NavigationRouter(get()) }
    single { DeepLinkHandler() }
    single { SslErrorProceedHandler { it.cancel() } }
}
