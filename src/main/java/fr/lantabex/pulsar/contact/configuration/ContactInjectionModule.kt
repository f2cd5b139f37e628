package fr.lantabex.pulsar.contact.configuration

import fr.lantabex.pulsar.contact.domain.mapper.AdvisorMapper
import fr.lantabex.pulsar.contact.domain.mapper.ProfessionalRoleMapper
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyHelper
import fr.lantabex.pulsar.contact.domain.repository.ContactAgentRepository
import fr.lantabex.pulsar.contact.domain.repository.ContactExtendedServicesRepository
import fr.lantabex.pulsar.contact.domain.repository.ContactOrgRepository
import fr.lantabex.pulsar.contact.domain.repository.ContactPersonRepository
import fr.lantabex.pulsar.contact.domain.usecase.ContactAdvisorAndAgencyUseCase
import fr.lantabex.pulsar.contact.ui.agency.ContactAgencyViewModel
import fr.lantabex.pulsar.contact.ui.call.ContactCallViewModel
import fr.lantabex.pulsar.contact.ui.main.ContactTilesHelper
import fr.lantabex.pulsar.contact.ui.optimal.ContactOptimalViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import java.time.LocalDateTime

/**
 * The contact screens: repositories over the BAPI, the use case, and the view models that
 * ContactBaseActivity picks by contact type.
 */
val contactModule = module {
    single { AdvisorMapper() }
    single { ProfessionalRoleMapper() }
    single { ContactAgentRepository(get(), get(), get()) }
    single { ContactOrgRepository(get()) }
    single { ContactPersonRepository(get()) }
    single { ContactExtendedServicesRepository(get()) }
    factory { ContactAdvisorAndAgencyUseCase(get(), get(), get(), get(), get()) { LocalDateTime.now() } }
    factory { AgencyHelper(get()) { LocalDateTime.now() } }
    factory { ContactTilesHelper(get()) }
    viewModel { ContactAgencyViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { ContactCallViewModel(get(), get(), get(), get(), get()) }
    viewModel { ContactOptimalViewModel(get(), get(), get(), get()) }
}
