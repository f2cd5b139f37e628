/*
 * Registers the insurances module's configuration under INSURANCES_MODULE_NAME, one repository
 * shared behind the InsurancesWsBadRepository type, and a factory for the redirection presenter.
 */
package fr.lantabex.pulsar.insurancesred.configuration

import fr.lantabex.pulsar.insurancesred.domain.pega.PegaUrlBuilder
import fr.lantabex.pulsar.insurancesred.domain.repository.InsurancesRepository
import fr.lantabex.pulsar.insurancesred.domain.repository.InsurancesWsBadRepository
import fr.lantabex.pulsar.insurancesred.ui.redirection.RedirectionContract
import fr.lantabex.pulsar.insurancesred.ui.redirection.RedirectionPresenter
import fr.lantabex.pulsar.sdk.configuration.tokenProviderQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The insurances module: its configuration, its WsBad services and the presenter of its links' redirections. */
val insurancesModule = module {
    single(named(INSURANCES_MODULE_NAME)) { insurancesModuleConfiguration }
    single<InsurancesWsBadRepository> { InsurancesRepository(get()) }
    // A factory, so each lookup gets its own presenter. The third argument is resolved with the
    // token provider qualifier, and each presenter gets a new PegaUrlBuilder.
    factory<RedirectionContract.Presenter> {
        RedirectionPresenter(get(), get(), get(tokenProviderQualifier()), get(), PegaUrlBuilder(), get())
    }
}
