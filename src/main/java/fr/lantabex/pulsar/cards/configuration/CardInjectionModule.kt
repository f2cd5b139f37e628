/*
 * Declares the cards package's Koin definitions. The module configuration is registered under the
 * qualifier "cards". Onboarding and provider singletons are also bound to their shared interfaces.
 * Repositories and presenters are built anew on each request. The screens' view models are added
 * to the same module through viewModels.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.qualifier.named
import fr.lantabex.pulsar.cards.domain.repository.mobpay.MobPayRepository
import fr.lantabex.pulsar.cards.domain.usecase.apptoapp.CardAppToAppVerificationUseCase
import fr.lantabex.pulsar.cards.ui.apptoapp.CardAppToAppEnrollmentContract
import fr.lantabex.pulsar.cards.ui.apptoapp.CardAppToAppEnrollmentPresenter
import fr.lantabex.pulsar.cards.ui.apptoapp.google.disclaimer.CardAppToAppGoogleDisclaimerViewModel
import fr.lantabex.pulsar.cards.ui.apptoapp.google.privatedata.CardAppToAppGooglePrivateDataViewModel
import fr.lantabex.pulsar.cards.ui.apptoapp.google.protection.CardAppToAppGoogleProtectionViewModel
import fr.lantabex.pulsar.cards.ui.apptoapp.google.rgpd.CardAppToAppGoogleRGPDViewModel
import fr.lantabex.pulsar.cards.ui.apptoapp.verification.CardAppToAppVerificationContract
import fr.lantabex.pulsar.cards.ui.apptoapp.verification.CardAppToAppVerificationPresenter
import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.cards.domain.onboarding.steps.CardOnBoarding
import fr.lantabex.pulsar.cards.domain.repository.card.CardRepository
import fr.lantabex.pulsar.cards.domain.usecase.CardDataProvider
import fr.lantabex.pulsar.cards.domain.usecase.CardTransactionsProvider
import fr.lantabex.pulsar.cards.domain.usecase.CardVisaPromoBenefitsProvider
import fr.lantabex.pulsar.cards.ui.model.card.CardTransactionFilters
import fr.lantabex.pulsar.cards.ui.outstandingamounts.CardOutstandingAmountsViewModel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.details.CardOutstandingAmountsDetailsViewModel
import fr.lantabex.pulsar.cards.ui.outstandingamounts.filters.CardTransactionFilterViewModel
import fr.lantabex.pulsar.cards.ui.visabenefits.CardVisaBenefitsViewModel
import fr.lantabex.pulsar.cards.provider.CardProvider
import fr.lantabex.pulsar.sdk.dispatcher.Provider
import fr.lantabex.pulsar.cards.ui.ecb.resultdisplay.ECBResultViewModel
import fr.lantabex.pulsar.cards.ui.manage.list.filter.CardManageListFilterViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import fr.lantabex.pulsar.sdk.ui.onboarding.FeatureOnboarding
import org.koin.dsl.bind
import org.koin.dsl.module

/** The cards package's definitions; Koin resolves each one when a screen asks for it. */
val cardModule = module {
    // Adds the definitions of viewModels to this same module.
    viewModels()
    // Resolved with the qualifier named("cards"), which keys this definition together with its
    // type.
    single(named("cards")) { cardConfiguration }
    // bind also registers this singleton under FeatureOnboarding, so lookups by that interface
    // reach the same instance.
    single { CardOnBoarding(get(), get()) } bind FeatureOnboarding::class
    // Likewise reachable as a Provider, and by its own type, as one shared instance.
    single { CardProvider() } bind Provider::class
    // A new CardRepository per request. The singles below keep the one they received when first
    // created.
    factory { CardRepository(get(), get()) }
    single { CardVisaPromoBenefitsProvider(get()) }
    // Single, so the card cached in its card property is shared by every screen that resolves it.
    single { CardDataProvider(get()) }
    single { CardTransactionsProvider() }
    // A factory, so each injection gets its own repository.
    factory { MobPayRepository(get()) }
    // Single, so every injector, such as the confirmation fragment, works on the same use case
    // instance.
    single { CardAppToAppVerificationUseCase(get(), get(), get(), get(), get()) }
    // Declared under the contract's Presenter type, so callers resolve it by the interface; each
    // request builds a new presenter.
    factory<CardAppToAppEnrollmentContract.Presenter> { CardAppToAppEnrollmentPresenter(get(), get(), get(), get()) }
    factory<CardAppToAppVerificationContract.Presenter> {
        CardAppToAppVerificationPresenter(get(), get(), get(), get(), get(), get(), get())
    }
}

/**
 * The filter view models are plain factories. The others go through Koin's viewModel definition.
 * Those taking a parameter receive it at resolution time.
 */
private fun Module.viewModels() {
    // The filters are supplied as a parameter by the caller and passed as the second constructor
    // argument.
    factory { (filters: CardListFilters) -> CardManageListFilterViewModel(get(), filters) }
    viewModel { ECBResultViewModel(get()) }
    viewModel { CardOutstandingAmountsViewModel(get(), get(), get(), get(), get(), get()) }
    // The transaction id is supplied as a parameter when resolving, and it is the sixth
    // constructor argument.
    viewModel { (transactionId: String) -> CardOutstandingAmountsDetailsViewModel(get(), get(), get(), get(), get(), transactionId, get()) }
    // Same pattern as the card list filters: the caller's filters become the second argument.
    factory { (filters: CardTransactionFilters) -> CardTransactionFilterViewModel(get(), filters) }
    viewModel { CardVisaBenefitsViewModel(get(), get()) }
    viewModel { CardAppToAppGoogleDisclaimerViewModel(get(), get(), get()) }
    viewModel { CardAppToAppGooglePrivateDataViewModel(get(), get(), get()) }
    viewModel { CardAppToAppGoogleProtectionViewModel(get(), get(), get()) }
    viewModel { CardAppToAppGoogleRGPDViewModel(get(), get(), get()) }
}
