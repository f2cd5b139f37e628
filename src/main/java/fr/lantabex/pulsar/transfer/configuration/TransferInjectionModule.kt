package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.comm.ContextDataSource
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.transfer.domain.repository.WeroRepository
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The transfer package's definitions: its configuration, the Wero server (under "wero" on the
 * network domain), the Wero use case the screens share, the screens' view models.
 */
val transferModule = module {
    single(named("transfer")) { transferConfiguration }
    single {
        WeroRepository(
            ContextDataSource(
                { getKoin().getProperty(NETWORK_DOMAIN_PROPERTY, "http://localhost") },
                { "wero" }, get(), get(), get(), true
            ),
            get()
        )
    }
    single { WeroUseCase(get(), get()) }
}
