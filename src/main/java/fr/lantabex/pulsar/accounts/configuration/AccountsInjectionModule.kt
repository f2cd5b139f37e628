package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.domain.repository.SynthesisBapiRepository
import fr.lantabex.pulsar.accounts.domain.repository.TransactionImprovedRepository
import fr.lantabex.pulsar.accounts.domain.repository.helper.TransactionImprovedRepositoryHelper
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryClassicUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryImprovedUseCase
import fr.lantabex.pulsar.accountssdk.domain.repository.TransactionClassicBapiRepository
import fr.lantabex.pulsar.sdk.utils.url.UrlParser
import org.koin.dsl.module

/** The number of transactions asked for each page. */
private const val TRANSACTIONS_PAGE_SIZE = 20

/** The accounts package's repositories, use cases and screens. */
val accountsInjectionModule = module {
    single { SynthesisBapiRepository(get()) }
    single { TransactionImprovedRepository(get(), TransactionImprovedRepositoryHelper(), get(), UrlParser(), TRANSACTIONS_PAGE_SIZE) }
    single { TransactionClassicBapiRepository(get(), TRANSACTIONS_PAGE_SIZE) }
    factory { TransactionHistoryImprovedUseCase(get()) }
    factory { TransactionHistoryClassicUseCase(get()) }
}
