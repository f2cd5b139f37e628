/*
 * Registers in one Koin module how to build the green coach screens' presenters, ViewModels, use
 * cases and repositories. Presenters and ViewModels are factories, so each request builds a new
 * instance, while the two use cases and two repositories are singles shared by every consumer.
 * Each get() resolves by type when an object is requested, so definitions may appear in any order,
 * and many types come from other modules that must be loaded in the same Koin application.
 * MyExpensesViewModel is the only entry that takes runtime parameters, and the caller must pass a
 * transaction series list and then a vocabulary id, in that order.
 */
package fr.lantabex.pulsar.greencoach.configuration

import fr.lantabex.pulsar.comm.bapi.services.person.PersonApi
import fr.lantabex.pulsar.comm.meniga.services.TransactionsApi
import fr.lantabex.pulsar.greencoach.domain.repository.SeriesRepository
import fr.lantabex.pulsar.greencoach.domain.repository.UserAddressBapiRepository
import fr.lantabex.pulsar.greencoach.domain.usecase.GetUserPostalAddressUseCase
import fr.lantabex.pulsar.greencoach.domain.usecase.ManageUserDataUseCase
import fr.lantabex.pulsar.greencoach.ui.actuality.ActualityViewModel
import fr.lantabex.pulsar.greencoach.ui.adaptmyhome.GreenCoachAdaptMyHomeContract
import fr.lantabex.pulsar.greencoach.ui.adaptmyhome.GreenCoachAdaptMyHomePresenter
import fr.lantabex.pulsar.greencoach.ui.carbonfootprinthub.GreenCoachCarbonFootprintHubContract
import fr.lantabex.pulsar.greencoach.ui.carbonfootprinthub.GreenCoachCarbonFootprintHubPresenter
import fr.lantabex.pulsar.greencoach.ui.carbonfootprintresult.GreenCoachCarbonFootprintResultContract
import fr.lantabex.pulsar.greencoach.ui.carbonfootprintresult.GreenCoachCarbonFootprintResultPresenter
import fr.lantabex.pulsar.greencoach.ui.co2average.CarbonAverageViewModel
import fr.lantabex.pulsar.greencoach.ui.co2convertor.ConvertorViewModel
import fr.lantabex.pulsar.greencoach.ui.co2equivalent.EquivalentViewModel
import fr.lantabex.pulsar.greencoach.ui.co2goal.GoalViewModel
import fr.lantabex.pulsar.greencoach.ui.co2modifier.CarbonModifierViewModel
import fr.lantabex.pulsar.greencoach.ui.decarbonizemymobility.DecarbonizeMobilityViewModel
import fr.lantabex.pulsar.greencoach.ui.getknowhelpavailable.GreenCoachGetKnowHelpAvailableContract
import fr.lantabex.pulsar.greencoach.ui.getknowhelpavailable.GreenCoachGetKnowHelpAvailablePresenter
import fr.lantabex.pulsar.greencoach.ui.main.GreenCoachMainContract
import fr.lantabex.pulsar.greencoach.ui.main.GreenCoachMainPresenter
import fr.lantabex.pulsar.greencoach.ui.mobilityhelpavailable.MobilityHelpAvailableViewModel
import fr.lantabex.pulsar.greencoach.ui.myexpenses.MyExpensesViewModel
import fr.lantabex.pulsar.greencoach.ui.onboarding.GreenCoachOnBoardingFragmentContract
import fr.lantabex.pulsar.greencoach.ui.onboarding.GreenCoachOnBoardingFragmentPresenter
import fr.lantabex.pulsar.greencoach.ui.orientmysavings.OrientMySavingsViewModel
import fr.lantabex.pulsar.greencoach.ui.rightfundinghub.RightFundingHubViewModel
import fr.lantabex.pulsar.greencoach.ui.understandissues.UnderstandIssuesViewModel
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.dao.UserDataPreferencesDao
import fr.lantabex.pulsar.sdk.domain.mapper.ObjectMapperWrapper
import fr.lantabex.pulsar.sdk.domain.repository.user.UserBapiRepository
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * These four calls only register definitions and build nothing here, so their order does not
 * change how dependencies are resolved when an instance is later requested.
 */
val greenCoachInjectionModule = module {
    declareUseCases()
    declarePresenters()
    declareViewModels()
    declareRepositories()
}

/**
 * Declares the presenters of the green coach screens
 */
private fun Module.declarePresenters() {

    // Main
    factory<GreenCoachMainContract.Presenter> {

        // androidContext() needs the Android context supplied when Koin starts, and the E0 string
        // resource is read again each time this factory runs; the AdaptMyHome presenter below
        // receives the same value.
        GreenCoachMainPresenter(
            schedulerProvider = get(),
            userDisplayFeaturesDao = get(),
            digitalParameterManager = get(),
            pulsarSdkConfiguration = get(),
            periodManager = get(),
            tagManager = get(),
            applicationProjectId = androidContext().getString(R.string.E0),
            contractRepository = get()
        )
    }

    //Onboarding
    factory<GreenCoachOnBoardingFragmentContract.Presenter> {
        // Needs only a scheduler provider and the display-features DAO, both resolved by type from
        // other loaded modules.
        GreenCoachOnBoardingFragmentPresenter(
            schedulerProvider = get(),
            userDisplayFeaturesDao = get()
        )
    }

    // AdaptToMyHome
    factory<GreenCoachAdaptMyHomeContract.Presenter> {
        // Arguments are passed by name, so their order here does not have to match the
        // constructor's parameter order.
        GreenCoachAdaptMyHomePresenter(
            schedulerProvider = get(),
            pulsarSdkConfiguration = get(),
            tagManager = get(),
            contractRepository = get(),
            digitalParameterManager = get(),
            applicationProjectId = androidContext().getString(R.string.E0)
        )
    }

    // GetKnowHelpAvailable
    factory<GreenCoachGetKnowHelpAvailableContract.Presenter> {
        GreenCoachGetKnowHelpAvailablePresenter(
            schedulerProvider = get(),
            pulsarSdkConfiguration = get(),
            tagManager = get()
        )
    }

    // Carbon Footprint Hub
    factory<GreenCoachCarbonFootprintHubContract.Presenter> {
        GreenCoachCarbonFootprintHubPresenter(
            schedulerProvider = get(),
            userDataPreferencesDao = get(),
            pulsarSdkConfiguration = get(),
            tagManager = get()
        )
    }

    //Hub Result
    factory<GreenCoachCarbonFootprintResultContract.Presenter> {
        // Receives the single ManageUserDataUseCase instance, so it works on the same object as
        // the convertor and goal ViewModels.
        GreenCoachCarbonFootprintResultPresenter(
            schedulerProvider = get(),
            manageUserDataUseCase = get(),
            tagManager = get()
        )
    }

}

//Repositories
private fun Module.declareRepositories() {

    // User Address Repository
    single<UserAddressBapiRepository> { UserAddressBapiRepository(get<PersonApi>()) }

    // SeriesRepository
    single<SeriesRepository> { SeriesRepository(get<TransactionsApi>()) }
}

/**
 * Use cases are singles: each is created on first request and then reused, so any state it keeps
 * is seen by every presenter and ViewModel that injects it.
 */
private fun Module.declareUseCases() {

    // Manage user data
    single<ManageUserDataUseCase> {
        // Explicit type arguments on get() fix which definitions are looked up; the preferences
        // DAO is handed over as the sharedPreferencesManager argument.
        ManageUserDataUseCase(
            sharedPreferencesManager = get<UserDataPreferencesDao>(),
            objectMapperWrapper = get<ObjectMapperWrapper>()
        )
    }

    // Get user postal address
    single<GetUserPostalAddressUseCase> {
        // UserAddressBapiRepository comes from the single declared in declareRepositories, so this
        // use case shares that repository instance, while UserBapiRepository must be defined in
        // another loaded module.
        GetUserPostalAddressUseCase(
            userBapiRepository = get<UserBapiRepository>(),
            userAddressBapiRepository = get<UserAddressBapiRepository>()

        )
    }
}

/**
 * Declares the ViewModels of the green coach screens
 */
fun Module.declareViewModels() {

    //Carbon Footprint Convertor
    factory<ConvertorViewModel> {
        // Every ViewModel here is a factory, so Koin builds a new instance on each request and
        // does not keep it; any reuse across screens or configuration changes depends on the code
        // that requests it.
        ConvertorViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            manageUserDataUseCase = get<ManageUserDataUseCase>(),
            tagManager = get<TagManager>()

        )
    }

    //Carbon Footprint Equivalent
    factory<EquivalentViewModel> {
        // EquivalentViewModel, CarbonModifierViewModel and CarbonAverageViewModel need only the
        // dispatcher provider, so they take no shared data from this module.
        EquivalentViewModel(
            dispatcherProvider = get<DispatcherProvider>()
        )
    }

    //Carbon Footprint Goal
    factory<GoalViewModel> {
        // Shares the ManageUserDataUseCase single with the convertor ViewModel and the result
        // presenter, so all three use one instance.
        GoalViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            manageUserDataUseCase = get<ManageUserDataUseCase>()
        )
    }

    //Right Funding Hub
    factory<RightFundingHubViewModel> {
        // The configuration is requested as PulsarConfiguration, and the same type is passed to
        // the presenters as pulsarSdkConfiguration.
        RightFundingHubViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            pulsarSdkConfiguration = get<PulsarConfiguration>(),
            tagManager = get<TagManager>()
        )
    }

    //Carbon Footprint Modifier
    factory<CarbonModifierViewModel> {
        CarbonModifierViewModel(
            dispatcherProvider = get<DispatcherProvider>()
        )
    }

    //Carbon Footprint Average
    factory<CarbonAverageViewModel> {
        CarbonAverageViewModel(
            dispatcherProvider = get<DispatcherProvider>()
        )
    }

    //Expenses ViewModel
    factory { (transactionSeries: ArrayList<TransactionsSerie>, vocabularyId : Int) ->
        MyExpensesViewModel(
            dispatcherProvider = get(),
            seriesRepository = get(),
            pulsarConfiguration = get(),
            accountSelectionUseCase = get(),
            periodManager = get(),
            transactionInput = transactionSeries,
            vocabularyId = vocabularyId

        )
    }

    //Decarbonize
    factory<DecarbonizeMobilityViewModel> {
        // The decarbonize, understand-issues, mobility-help and orient-savings ViewModels all take
        // a dispatcher provider plus the SDK configuration, with the configuration type inferred
        // from the named constructor parameter.
        DecarbonizeMobilityViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            pulsarSdkConfiguration = get()
        )
    }

    //understandIssuesViewModel
    factory<UnderstandIssuesViewModel> {
        UnderstandIssuesViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            pulsarSdkConfiguration = get()
        )
    }

    //MobilityHelpAvailableViewModel
    factory<MobilityHelpAvailableViewModel> {
        MobilityHelpAvailableViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            pulsarSdkConfiguration = get()
        )
    }

    //Orient My Savings
    factory<OrientMySavingsViewModel>{
        OrientMySavingsViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            pulsarSdkConfiguration = get()
        )
    }

    //Actuality ViewModel
    factory<ActualityViewModel> {
        // Uses the same SeriesRepository single as MyExpensesViewModel, so both reach transactions
        // through one repository instance; accountSelectionUseCase and periodManager must be
        // defined in other loaded modules, or resolution fails when this ViewModel is requested.
        ActualityViewModel(
            dispatcherProvider = get<DispatcherProvider>(),
            accountSelectionUseCase = get(),
            periodManager = get(),
            seriesRepository = get(),
            pulsarSdkConfiguration = get(),
        )
    }
}
