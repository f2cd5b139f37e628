/*
 * Registers the profile SDK's Koin definitions: shared repositories and a use case, a fresh help
 * presenter per request, the investor-profile update view model, and the investor-profile
 * interstitial handler, which is also bound as a NotificationHandler.
 */
package fr.lantabex.pulsar.profilesdk.configuration

import fr.lantabex.pulsar.profilesdk.domain.repository.ProfileBapiRepository
import fr.lantabex.pulsar.profilesdk.domain.repository.ProfileValidationRepository
import fr.lantabex.pulsar.profilesdk.domain.repository.SurveyRepository
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.profilesdk.ui.help.HelpContract
import fr.lantabex.pulsar.profilesdk.ui.help.HelpPresenter
import fr.lantabex.pulsar.profilesdk.ui.interstitial.investorprofile.InvestorProfileInterstitialHandler
import fr.lantabex.pulsar.profilesdk.ui.investorprofile.update.InvestorProfileUpdateViewModel
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val profileSdkInjectionModule = module {
    single { SurveyRepository(get(), get()) }
    single { ProfileSdkUseCase(get(), get(), get()) }
    single { ProfileBapiRepository(get()) }
    single { ProfileValidationRepository(get()) }
    // factory builds a new presenter on each request, so no two screens share one.
    factory<HelpContract.Presenter> { HelpPresenter(get(), get(), get(), get()) }
    // The notification id comes from the caller's parameters and may be null.
    viewModel { (notificationId: String?) -> InvestorProfileUpdateViewModel(get(), get(), get(), get(), notificationId) }
    single { InvestorProfileInterstitialHandler() } bind NotificationHandler::class
}
