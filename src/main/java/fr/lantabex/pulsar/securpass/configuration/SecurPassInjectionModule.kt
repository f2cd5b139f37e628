/*
 * Declares the SecurPass module's configuration, with every feature off by default, and a Koin
 * module that registers its repositories, cache and notification handler as singletons, each built
 * from the Android context and dependencies that Koin resolves.
 */
package fr.lantabex.pulsar.securpass.configuration

import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.domain.securpass.notification.NotificationActivationHandler
import fr.lantabex.pulsar.sdk.ui.securpass.SecurPassOutbandCache
import fr.lantabex.pulsar.sdk.utils.notification.NotificationController
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.datasource.cache.SecurPassOutbandPreferencesCache
import fr.lantabex.pulsar.securpass.domain.mapper.SecurPassMapper
import fr.lantabex.pulsar.securpass.domain.notification.SecurPassNotificationActivationHandler
import fr.lantabex.pulsar.securpass.domain.repository.SecurPassCleanStateHelper
import fr.lantabex.pulsar.securpass.domain.repository.SecurPassGenericOperationRepository
import fr.lantabex.pulsar.securpass.domain.repository.SecurPassStateRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The SecurPass module: every feature off until the app's configuration turns it on. */
val securPassConfiguration = ModuleConfiguration(
    name = "securpass",
    moduleLabel = stringFactoryOf(R.string.securpass_module_label),
    features = SecurPassFeatures.entries.associateWith { false },
)

/**
 * SecurPass: its configuration, the generic operations' texts, the reset of its state and the
 * request to turn notifications on.
 */
val securPassModule = module {
    // Registered under the qualifier "securpass", the configuration's name, so it can be told
    // apart from other modules' configurations of the same type.
    single(named(securPassConfiguration.name)) { securPassConfiguration }
    single { SecurPassGenericOperationRepository(androidContext(), get(), get(), SecurPassMapper()) }
    single { SecurPassStateRepository(androidContext()) }
    // Bound to the SecurPassOutbandCache interface, so requests for that type get this
    // preferences-backed cache.
    single<SecurPassOutbandCache> { SecurPassOutbandPreferencesCache(androidContext()) }
    single { SecurPassCleanStateHelper(get(), get(), get()) }
    // The NotificationController is made inside this definition, once with the handler, rather
    // than taken from the graph.
    single<NotificationActivationHandler> {
        SecurPassNotificationActivationHandler(get(), NotificationController(androidContext()))
    }
}
