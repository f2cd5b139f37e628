/*
 * Builds the assistance Koin module from four Module extension functions, each registering some
 * bindings, and exposes it through an internal getter. The helper, repository and qualified
 * configuration are singletons shared by all consumers. Each view model is a factory, so every
 * injection creates a new instance.
 */
package fr.lantabex.pulsar.assistance.configuration

import org.koin.core.qualifier.named
import fr.lantabex.pulsar.assistance.domain.repository.AssistanceRepository
import fr.lantabex.pulsar.assistance.ui.assistance.AssistanceViewModel
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionViewModel
import fr.lantabex.pulsar.assistance.ui.main.AssistanceMainViewModel
import fr.lantabex.pulsar.assistance.ui.search.SearchViewModel
import fr.lantabex.pulsar.assistance.ui.util.SpannableHelper
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceApi
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves definitions only when an instance is requested, so the order of these calls does
 * not affect lookup.
 */
private val assistanceInjectionModule = module {
    commonInjection()
    viewModelsInjection()
    repositoriesInjection()
    miscInjection()
}

internal fun getAssistanceInjectionModule() = assistanceInjectionModule

fun Module.commonInjection() {
    single {
        SpannableHelper()
    }
}

fun Module.repositoriesInjection() {
    single {
        // Each argument is typed explicitly, so it resolves to the binding registered for exactly
        // that type.
        AssistanceRepository(
            assistanceApi = get<AssistanceApi>(),
            configuration = get<PulsarConfiguration>(),
            userBapiRepository = get<UserBapiRepository>(),
            cacheManager = get<CacheManager>()
        )
    }
}

fun Module.miscInjection() {
    // Bound under the "assistance" qualifier, so consumers must ask with named("assistance"); an
    // unqualified get does not find it.
    single(named("assistance")) { configuration }
}

fun Module.viewModelsInjection() {
    // Each bare get() takes its type from the matching constructor parameter, and creation fails
    // when that type has no binding in any loaded module.
    factory {
        AssistanceViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        SearchViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        AssistanceMainViewModel(
            get(),
            get()
        )
    }
    factory {
        DiscussionViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
