package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.domain.usecase.UserFunctionalPreferencesUseCase
import fr.lantabex.pulsar.accounts.ui.transaction.details.classic.TransactionDetailsClassicViewModel
import fr.lantabex.pulsar.accounts.ui.transaction.details.factory.TransactionDetailsViewFactory
import fr.lantabex.pulsar.accounts.ui.transaction.details.improved.TransactionDetailsImprovedViewModel
import fr.lantabex.pulsar.sdk.utils.AndroidResourceWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The transaction details screens (improved and classic), their rows' views and what they read. */
val transactionDetailsModule = module {
    single { AndroidResourceWrapper(androidContext()) }
    factory { TransactionDetailsViewFactory(get(), get(), get(), get()) }
    factory { UserFunctionalPreferencesUseCase(get()) }
    viewModel { TransactionDetailsImprovedViewModel(get(), get(), get(), get()) }
    viewModel { TransactionDetailsClassicViewModel(get(), get()) }
}
