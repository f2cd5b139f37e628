package fr.lantabex.pulsar.sdk.ui

import fr.lantabex.pulsar.comm.ssl.SslErrorProceedHandler
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkHandler
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import fr.lantabex.pulsar.sdk.utils.url.CardVisualHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The screens' shared services: the navigation router, the deep-link check, the image loader and the card visuals' address; web views cancel a page whose certificate fails.
 */
val sdkUiModule = module {
    single { NavigationRouter(get()) }
    single { DeepLinkHandler() }
    single { ImageLoader(androidContext(), get()) }
    single { CardVisualHelper(get()) }
    single { SslErrorProceedHandler { it.cancel() } }
}
