package fr.lantabex.pulsar.cards.configuration

import org.koin.core.qualifier.named
import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.cards.domain.onboarding.steps.CardOnBoarding
import fr.lantabex.pulsar.cards.domain.repository.card.CardRepository
import fr.lantabex.pulsar.cards.domain.usecase.CardVisaPromoBenefitsProvider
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
    viewModels()
    single(named("cards")) { cardConfiguration }
    single { CardOnBoarding(get(), get()) } bind FeatureOnboarding::class
    single { CardProvider() } bind Provider::class
    factory { CardRepository(get(), get()) }
    single { CardVisaPromoBenefitsProvider(get()) }
}

private fun Module.viewModels() {
    factory { (filters: CardListFilters) -> CardManageListFilterViewModel(get(), filters) }
    viewModel { ECBResultViewModel(get()) }
    viewModel { CardVisaBenefitsViewModel(get(), get()) }
}
