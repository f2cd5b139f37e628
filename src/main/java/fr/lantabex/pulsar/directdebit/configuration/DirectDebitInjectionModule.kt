package fr.lantabex.pulsar.directdebit.configuration

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.domain.repository.MandateRepository
import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.directdebit.ui.companymandates.list.DirectDebitCompanyMandatesViewModel
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.CoreMandateDetailedInformationViewModel
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainActivity
import fr.lantabex.pulsar.directdebit.ui.main.contest.DirectDebitContestEntryViewModel
import fr.lantabex.pulsar.directdebit.ui.main.contestreason.DirectDebitContestReasonViewModel
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The direct debit module: every feature off until the app's configuration turns it on. */
val directDebitConfiguration = ModuleConfiguration(
    name = "directdebit",
    moduleLabel = stringFactoryOf(R.string.direct_debit_module_label),
    features = DirectDebitFeatures.entries.associateWith { false },
    navigationRoutes = mapOf(NavigationKey.DIRECT_DEBIT_MAIN to DirectDebitMainActivity::class.java),
)

/**
 * The direct debit module: its configuration, the mandates service, the use case (one per
 * screen, as it keeps the account it was initialised with) and the screens' view models.
 */
val directDebitModule = module {
    single(named("directdebit")) { directDebitConfiguration }
    single { MandateRepository(get()) }
    factory { DirectDebitUseCase(get(), get(), get()) }
    factory { (directDebitId: String) -> DirectDebitContestEntryViewModel(get(), get(), directDebitId, get()) }
    factory { (directDebitId: String) -> DirectDebitContestReasonViewModel(get(), get(), directDebitId, get()) }
    viewModel { (accountId: String) -> DirectDebitCompanyMandatesViewModel(get(), get(), get(), get(), accountId) }
    viewModel { (accountId: String, mandateId: String) ->
        CoreMandateDetailedInformationViewModel(get(), get(), accountId, mandateId)
    }
}
