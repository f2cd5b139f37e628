/*
 * Declares the contact module in two forms. One is a ModuleConfiguration value with the name,
 * label, all-false feature map and navigation route. The other is a Koin module that registers
 * this value along with the module's dependency graph. Singles such as the mappers and
 * repositories are shared by everything that injects them. Factories build a new use case or
 * helper on each injection. View models are kept by their owner across configuration changes.
 */
package fr.lantabex.pulsar.contact.configuration

import fr.lantabex.pulsar.R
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
import fr.lantabex.pulsar.contact.ui.common.ContactBaseActivity
import fr.lantabex.pulsar.contact.ui.main.ContactTilesHelper
import fr.lantabex.pulsar.contact.ui.optimal.ContactOptimalViewModel
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.time.LocalDateTime

/**
 * The contact module: every feature off until the app's configuration turns it on; the branch
 * screen (ContactBaseActivity, type AGENCY by default) serves the branch's detail.
 */
val contactConfiguration = ModuleConfiguration(
    name = "contact",
    moduleLabel = stringFactoryOf(R.string.contact_module_label),
    features = ContactFeatures.entries.associateWith { false },
    navigationRoutes = mapOf(NavigationKey.CONTACT_AGENCY_DETAIL to ContactBaseActivity::class.java),
)

/**
 * The contact module's configuration and its screens: repositories over the BAPI, the use case,
 * and the view models that ContactBaseActivity picks by contact type.
 */
val contactModule = module {
    // Registered under the qualifier named "contact", so several module configurations can live in
    // the graph; a lookup must use the same name.
    single(named(contactConfiguration.name)) { contactConfiguration }
    single { AdvisorMapper() }
    single { ProfessionalRoleMapper() }
    // Each get() is resolved by type from the Koin graph in argument order; the two mappers come
    // from the singles just above.
    single { ContactAgentRepository(get(), get(), get()) }
    single { ContactOrgRepository(get()) }
    single { ContactPersonRepository(get()) }
    single { ContactExtendedServicesRepository(get()) }
    // The lambda is called at each use, so every time-dependent check reads the current time
    // rather than the time of creation.
    factory { ContactAdvisorAndAgencyUseCase(get(), get(), get(), get(), get()) { LocalDateTime.now() } }
    factory { AgencyHelper(get()) { LocalDateTime.now() } }
    factory { ContactTilesHelper(get()) }
    // The number of get() calls must match the view model's constructor arguments, or Koin
    // resolves the wrong types or fails when it creates the view model.
    viewModel { ContactAgencyViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { ContactCallViewModel(get(), get(), get(), get(), get()) }
    viewModel { ContactOptimalViewModel(get(), get(), get(), get()) }
}
