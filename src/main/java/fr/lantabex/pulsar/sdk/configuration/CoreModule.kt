/*
 * Declares the SDK's Koin singletons. The configuration, interstitial manager, event dispatcher
 * and logging delegate are each built from getAll lists, so bindings declared in feature modules
 * reach them if those modules are loaded before the singleton is first resolved. Definitions
 * calling androidContext need Koin started with an Android context.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.comm.ria.routes.loginRiaUrls
import android.util.Log
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule
import fr.lantabex.pulsar.sdk.dispatcher.EventDispatcher
import fr.lantabex.pulsar.sdk.domain.dao.UserDataPreferencesDao
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.sdk.domain.interstitial.InterstitialManager
import fr.lantabex.pulsar.sdk.domain.mapper.ObjectMapperWrapper
import fr.lantabex.pulsar.sdk.domain.repository.agent.AgentBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.lep.LepBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.person.PersonBapiRepository
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.FileDownloader
import fr.lantabex.pulsar.sdk.utils.JsonLoader
import fr.lantabex.pulsar.sdk.utils.LoggingTreeDelegate
import fr.lantabex.pulsar.sdk.utils.LoggingTreeProvider
import fr.lantabex.pulsar.sdk.utils.PulsarTimer
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.analytics.performance.AnalyticsProvider
import fr.lantabex.pulsar.sdk.utils.analytics.performance.LocalLogProvider
import fr.lantabex.pulsar.sdk.utils.analytics.tealium.TealiumTagManager
import fr.lantabex.pulsar.sdk.utils.analytics.tealium.TealiumTagProvider
import fr.lantabex.pulsar.sdk.utils.date.DateManager
import fr.lantabex.pulsar.sdk.utils.scheduler.ApplicationSchedulerProvider
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import fr.lantabex.pulsar.sdk.utils.update.AppVersionDao
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import timber.log.Timber

/** Koin property holding the base URL of the bank's servers. */
const val NETWORK_DOMAIN_PROPERTY = "network.domain"

/**
 * The core services: configuration, dispatchers, tags, logs, preferences, dates and the
 * interstitial and event dispatchers. Feature modules add their [ModuleConfiguration]s,
 * [fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler]s and
 * [fr.lantabex.pulsar.sdk.dispatcher.Provider]s, which are collected here.
 */
val coreModule = module {
    single {
        // The domain is read from the Koin property at each call, so a property set after start is
        // seen. Without the property, the localhost default is used.
        val network = PulsarConfiguration.Network { getKoin().getProperty(NETWORK_DOMAIN_PROPERTY, "http://localhost") }
        // routeUrls is a lambda, so getRouteUrl rebuilds the route map from the current domain at
        // each call instead of once here.
        PulsarConfiguration(
            modules = getAll(),
            settings = PulsarConfiguration.Settings(network),
            routeUrls = { loginRiaUrls(network.domain()) }
        )
    }
    single<DispatcherProvider> {
        // Coroutine dispatchers sit behind an interface, so another binding can replace Main and
        // IO.
        object : DispatcherProvider {
            override fun getMainDispatcher() = Dispatchers.Main
            override fun getIoDispatcher() = Dispatchers.IO
        }
    }
    single<SchedulerProvider> { ApplicationSchedulerProvider() }
    // The shared mapper skips JSON properties with no matching field instead of failing. The
    // parameter-names module lets Jackson bind constructor arguments by their parameter names.
    single { ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).registerModule(ParameterNamesModule()) }
    single { ObjectMapperWrapper(get()) }
    single { JsonLoader(androidContext()) }
    single<TagManager> { TealiumTagManager(TealiumTagProvider(get(), get())) }
    single { PulsarTimer() }
    // One LocalLogProvider instance answers lookups of both its own type and AnalyticsProvider.
    single { LocalLogProvider(get()) } bind AnalyticsProvider::class
    // Created when Koin starts rather than at first lookup, so the tree is planted in Timber
    // before other code logs. Its delegate gets every binding of the type it takes, along with
    // Log.INFO.
    single(createdAtStart = true) {
        LoggingTreeProvider(get(), LoggingTreeDelegate(getAll(), Log.INFO)).also { Timber.plant(it) }
    }
    single { DateManager() }
    single { AndroidUserPreferencesWrapper(androidContext()) }
    single { UserDisplayFeaturesDao(get()) }
    single { UserDataPreferencesDao(get()) }
    single { AppVersionDao(androidContext()) }
    // getAll runs once, when this singleton is first resolved; bindings loaded later are not
    // added.
    single { InterstitialManager(getAll()) }
    single { EventDispatcher(getAll()) }
    single { UserBapiRepository(get()) }
    single { PersonBapiRepository() }
    single { AgentBapiRepository(get()) }
    single { LepBapiRepository(get()) }
    single { FileDownloader(androidContext(), get()) }
}
