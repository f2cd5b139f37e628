/*
 * Registers with Koin the accounts feature: its configuration under the "accounts" name, its
 * repositories, use cases, download view models and the improved history presenter. Each get() is
 * resolved by the parameter's type from whatever modules are loaded, at the moment the definition
 * is first asked for, so the order of the lines below does not matter. Singles give one shared
 * instance per Koin container, factories a new one on each request, and view models live as long
 * as their owner. Both transaction repositories take TRANSACTIONS_PAGE_SIZE, so changing it
 * changes the page size of the improved and the classic history alike.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionDownloadRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionImprovedRepository
import fr.lantabex.pulsar.accounts.domain.repository.helper.TransactionImprovedRepositoryHelper
import fr.lantabex.pulsar.accounts.domain.usecase.ImprovedSearchUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionDownloadUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionFilterUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryClassicUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryImprovedUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.synthesis.SynthesisHelper
import fr.lantabex.pulsar.accounts.ui.product.account.download.create.CreateDownloadViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.download.history.HistoryDownloadViewModel
import fr.lantabex.pulsar.accounts.ui.product.account.download.selection.SelectionDownloadViewModel
import fr.lantabex.pulsar.accounts.ui.product.history.improved.TransactionHistoryImprovedContract
import fr.lantabex.pulsar.accounts.ui.product.history.improved.TransactionHistoryImprovedPresenter
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.accountssdk.configuration.getFeatureDefaults
import fr.lantabex.pulsar.accountssdk.domain.repository.TransactionClassicBapiRepository
import fr.lantabex.pulsar.promo.ui.model.Promo
import fr.lantabex.pulsar.accountssdk.ui.ribibanchoice.RibIbanChoiceActivity
import fr.lantabex.pulsar.accountssdk.ui.ribibanchoice.RibIbanChoiceViewModel
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.url.UrlParser
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.Optional

/** The number of transactions asked for each page. */
private const val TRANSACTIONS_PAGE_SIZE = 20

/** The accounts module: the features' defaults (all off) until the app's configuration turns them on. */
val accountsConfiguration = ModuleConfiguration(
    "accounts", stringFactoryOf(R.string.accounts_module_label), getFeatureDefaults(),
    mapOf(NavigationKey.DOCS_IBAN_LIST to RibIbanChoiceActivity::class.java, NavigationKey.ACCOUNTS_RIB_IBAN to RibIbanChoiceActivity::class.java)
)

/** The accounts package's repositories, use cases and screens. */
val accountsInjectionModule = module {
    // Being qualified, this definition is found only through get(named("accounts")); a plain
    // get<ModuleConfiguration>() will not match it.
    single(named("accounts")) { accountsConfiguration }
    // viewModelOf fills each constructor parameter with get(), so every type that constructor
    // takes must be registered somewhere in the container.
    viewModelOf(::RibIbanChoiceViewModel)
    single { SynthesisBapiRepository(get(), get()) }
    // The helper and the URL parser are built here for this one repository and are not shared
    // through the container.
    single { TransactionImprovedRepository(get(), TransactionImprovedRepositoryHelper(), get(), UrlParser(), TRANSACTIONS_PAGE_SIZE) }
    single { TransactionClassicBapiRepository(get(), TRANSACTIONS_PAGE_SIZE) }
    // A new use case is built on each injection, so any state it keeps lasts only as long as the
    // object that received it.
    factory { TransactionHistoryImprovedUseCase(get()) }
    factory { TransactionHistoryClassicUseCase(get()) }
    // The filter the user applied to the history, kept while the app runs
    single { TransactionFilterUseCase() }
    factory { ImprovedSearchUseCase(get(), get(), get()) }
    single { SynthesisHelper(get(), get()) }
    single { TransactionDownloadRepository(get(), get()) }
    // The account chosen for the download, shared by the download and account selection screens
    single { TransactionDownloadUseCase(get()) }
    // All seven arguments are resolved by the type the constructor declares at each position, so
    // adding a parameter needs its type registered in a loaded module.
    viewModel { CreateDownloadViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { HistoryDownloadViewModel(get(), get(), get(), get()) }
    viewModel { SelectionDownloadViewModel(get(), get(), get(), get()) }
    // The account's core id and its promo, given by the history fragment
    factory<TransactionHistoryImprovedContract.Presenter> { (coreId: String, promo: Optional<Promo.Contract>) ->
        TransactionHistoryImprovedPresenter(coreId, promo, get(), get(), get(), get(), get(), get(), get())
    }
}
