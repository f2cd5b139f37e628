/*
 * Registers with Koin the transaction details view models (augmented, improved and classic), the
 * factory of their row views, the use cases and repositories they read, and the helpers they
 * share. The resource wrapper, both repositories and the categorization use case are singles, one
 * per container; the rest are factories, built anew on each request. androidContext() reads the
 * context handed to Koin at startup, so these definitions fail if none was given.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.domain.repository.TransactionRepository
import fr.lantabex.pulsar.accounts.domain.usecase.CategorizationUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionDetailsUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHelper
import fr.lantabex.pulsar.accounts.domain.usecase.UserFunctionalPreferencesUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.VatUseCase
import fr.lantabex.pulsar.accounts.ui.synthesis.helper.TagHelper
import fr.lantabex.pulsar.accounts.ui.transaction.details.augmented.TransactionDetailsViewModel
import fr.lantabex.pulsar.accounts.ui.transaction.details.classic.TransactionDetailsClassicViewModel
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.TransactionDetailsViewFactory
import fr.lantabex.pulsar.accounts.ui.transaction.details.improved.TransactionDetailsImprovedViewModel
import fr.lantabex.pulsar.accountssdk.domain.repository.LocationGeocoderRepository
import fr.lantabex.pulsar.sdk.utils.AndroidResourceWrapper
import fr.lantabex.pulsar.sdk.utils.webview.ymodule.WebViewUrlMaker
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The transaction details screens (augmented, improved and classic), their rows' views and what they read. */
val transactionDetailsModule = module {
    // One wrapper serves the whole container, so it holds the context given to Koin at startup
    // rather than a screen's.
    single { AndroidResourceWrapper(androidContext()) }
    factory { TransactionDetailsViewFactory(get(), get(), get(), get()) }
    factory { UserFunctionalPreferencesUseCase(get()) }
    viewModel { TransactionDetailsImprovedViewModel(get(), get(), get(), get()) }
    viewModel { TransactionDetailsClassicViewModel(get(), get()) }
    single { TransactionRepository(get()) }
    single { LocationGeocoderRepository(androidContext()) }
    factory { TransactionHelper(get()) }
    // The category chosen for a transaction waits here until its details apply it
    single { CategorizationUseCase(get()) }
    factory { TransactionDetailsUseCase(get(), get(), get(), get(), get(), get()) }
    factory { VatUseCase(get()) }
    factory { TagHelper(get()) }
    factory { WebViewUrlMaker(get()) }
    // The augmented view model takes eleven arguments, each resolved by the type at its position
    // in the constructor.
    viewModel { TransactionDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
