/*
 * Registers the profile module's Koin definitions: view models for the investor-profile screens
 * and the orphan CNP interstitial, and one shared instance of each interstitial handler. Every
 * handler is also bound to NotificationHandler, so code that resolves all NotificationHandler
 * definitions finds each of them under that one type.
 */
package fr.lantabex.pulsar.profile.configuration

import fr.lantabex.pulsar.profile.ui.interstitial.agsle.AgsleInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.lep.LepInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei.CyberEiMigrationHandler
import fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei.CyberEiSignatureHandler
import fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei.MandatoryCyberEiMigrationHandler
import fr.lantabex.pulsar.profile.ui.interstitial.optin.OptInInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.orphancnp.OrphanCnpInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.orphancnp.OrphanCnpInterstitialViewModel
import fr.lantabex.pulsar.profile.ui.interstitial.residencytax.ResidencyTaxInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.residencytaxminor.ResidencyTaxMinorInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.review.v1.ReviewInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.review.v2.ReviewEIInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.rgpd.ConsentRgpdPaymentInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.rgpd.ConsentRgpdReceiptsInterstitialHandler
import fr.lantabex.pulsar.profile.ui.interstitial.taxnotice.TaxNoticeInterstitialHandler
import fr.lantabex.pulsar.profile.ui.investor.detail.InvestorProfileDetailViewModel
import fr.lantabex.pulsar.profile.ui.investor.main.InvestorProfileMainViewModel
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.profile.ui.investor.overview.InvestorProfileOverviewViewModel
import fr.lantabex.pulsar.sdk.domain.interstitial.NotificationHandler
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import fr.lantabex.pulsar.profile.ui.interstitial.review.v2.ReviewInterstitialHandler as ReviewTargetInterstitialHandler

val profileInjectionModule = module {
    // Koin resolves each get() from the loaded modules when the view model is created, and throws
    // there if a definition is missing.
    viewModel { InvestorProfileOverviewViewModel(get(), get()) }
    viewModel { InvestorProfileMainViewModel(get(), get()) }
    // The questionnaire type and profile code come from the caller's parameters, in that order,
    // and follow the three injected dependencies in the constructor call.
    viewModel { (surveyType: SurveyTypeData, profileCode: String) ->
        InvestorProfileDetailViewModel(get(), get(), get(), surveyType, profileCode)
    }
    viewModel { OrphanCnpInterstitialViewModel(get(), get()) }

    // single keeps one instance for the Koin context, and bind adds NotificationHandler as a
    // second type that instance answers to.
    single { AgsleInterstitialHandler() } bind NotificationHandler::class
    single { LepInterstitialHandler() } bind NotificationHandler::class
    single { CyberEiMigrationHandler() } bind NotificationHandler::class
    single { MandatoryCyberEiMigrationHandler() } bind NotificationHandler::class
    single { CyberEiSignatureHandler() } bind NotificationHandler::class
    single { OptInInterstitialHandler() } bind NotificationHandler::class
    single { OrphanCnpInterstitialHandler() } bind NotificationHandler::class
    single { ResidencyTaxInterstitialHandler() } bind NotificationHandler::class
    single { ResidencyTaxMinorInterstitialHandler() } bind NotificationHandler::class
    single { ConsentRgpdPaymentInterstitialHandler() } bind NotificationHandler::class
    single { ConsentRgpdReceiptsInterstitialHandler() } bind NotificationHandler::class
    single { TaxNoticeInterstitialHandler() } bind NotificationHandler::class
    // The v1 review handler; the two v2 handlers follow.
    single { ReviewInterstitialHandler() } bind NotificationHandler::class
    single { ReviewEIInterstitialHandler() } bind NotificationHandler::class
    // This is the v2 ReviewInterstitialHandler, imported under an alias so it doesn't clash with
    // the v1 class of the same name.
    single { ReviewTargetInterstitialHandler() } bind NotificationHandler::class
}
