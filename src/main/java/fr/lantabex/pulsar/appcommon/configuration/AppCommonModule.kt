/*
 * Declares the app common module's default configuration and its Koin definitions. A single
 * NavigationAggregator answers for six navigation provider interfaces. The other definitions are
 * app-wide helpers built on the Android context. findAppCommonModule finds the configuration by
 * name in PulsarConfiguration's module list, whichever copy of it that list holds.
 */
package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.controller.NavigationAggregator
import fr.lantabex.pulsar.appcommon.ui.controller.PulsarTerminalIdProvider
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.ui.shorcuts.ShortcutHelper
import fr.lantabex.pulsar.appcommon.utils.analytics.performance.AppDynamicsWrapper
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.datasource.trusteddevice.TerminalIdProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.AppNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DocumentsNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.InsurancesNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LoginNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.ProfileNavigationProvider
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/** The app common module: every extra menu entry off until the app's configuration turns it on. */
val appCommonConfiguration = ModuleConfiguration(
    name = "appcommon",
    moduleLabel = stringFactoryOf(R.string.app_common_module_label),
    features = ExtraMenuFeatures.entries.associateWith { false },
)

/**
 * first throws NoSuchElementException when no module named like appCommonConfiguration is in the
 * list. The name is read from that object, so the lookup and the declaration use the same string.
 */
fun PulsarConfiguration.findAppCommonModule(): ModuleConfiguration = modules.first { it.name == appCommonConfiguration.name }

/**
 * The app's navigation providers (one aggregator behind every interface), its terminal id, its
 * extra menu, its launcher shortcuts and its performance monitoring.
 */
val appCommonModule = module {
    // Registered under the configuration's name, the same qualifier under which
    // appConfigurationModule registers the turned-on copy.
    single(named(appCommonConfiguration.name)) { appCommonConfiguration }
    // binds makes this single resolvable as each listed interface, so all six providers are the
    // same object. Both of its dependencies come from other modules.
    single { NavigationAggregator(get(), get()) } binds arrayOf(
        AppNavigationProvider::class,
        LoginNavigationProvider::class,
        ProfileNavigationProvider::class,
        InsurancesNavigationProvider::class,
        DeepLinkNavigationProvider::class,
        DocumentsNavigationProvider::class,
    )
    single<TerminalIdProvider> { PulsarTerminalIdProvider(androidContext()) }
    // Receives every ExtraMenuFeatures entry, whatever the configuration turns on.
    single { NavigationConfiguration(ExtraMenuFeatures.entries, R.menu.app_bottom_navigation) }
    // A factory, unlike the singles around it, so every injection builds a new ExtraMenuHelper.
    factory { ExtraMenuHelper(get(), get()) }
    single { ShortcutHelper(androidContext()) }
    single { AppDynamicsWrapper(androidContext()) }
}
