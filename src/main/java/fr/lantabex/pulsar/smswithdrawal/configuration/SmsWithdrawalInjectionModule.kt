/*
 * Wires the SMS withdrawal feature into Koin, building repositories, presenters, a PIN encryptor
 * and view models whose constructor arguments are resolved by type through get(). Every binding
 * except the preferences wrapper is a factory, so each injection creates a fresh instance, while
 * the wrapper is a single shared by all consumers. A few factories read runtime parameters, so
 * callers must supply them with parametersOf when injecting those types.
 */
package fr.lantabex.pulsar.smswithdrawal.configuration

import fr.lantabex.pulsar.sdk.utils.extension.android.sharedPreferences
import fr.lantabex.pulsar.smswithdrawal.domain.PinCodeEncryptor
import fr.lantabex.pulsar.smswithdrawal.domain.repository.SmsWithdrawalBapiRepository
import fr.lantabex.pulsar.smswithdrawal.domain.repository.SmsWithdrawalWsBadRepository
import fr.lantabex.pulsar.smswithdrawal.ui.controller.SmsWithdrawalPreferencesWrapper
import fr.lantabex.pulsar.smswithdrawal.ui.creation.accountselection.SmsWithdrawalAccountSelectionViewModel
import fr.lantabex.pulsar.smswithdrawal.ui.creation.amountselection.SmsWithdrawalAmountSelectionContract
import fr.lantabex.pulsar.smswithdrawal.ui.creation.amountselection.SmsWithdrawalAmountSelectionPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.creation.eulaagreement.SmsWithdrawalEulaAgreementContract
import fr.lantabex.pulsar.smswithdrawal.ui.creation.eulaagreement.SmsWithdrawalEulaAgreementPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.creation.summary.SmsWithdrawalSummaryContract
import fr.lantabex.pulsar.smswithdrawal.ui.creation.summary.SmsWithdrawalSummaryPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.detail.SmsWithdrawalDetailContract
import fr.lantabex.pulsar.smswithdrawal.ui.detail.SmsWithdrawalDetailPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.eula.SmsWithdrawalEulaContract
import fr.lantabex.pulsar.smswithdrawal.ui.eula.SmsWithdrawalEulaPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.eulavalidation.SmsWithdrawalEulaValidationViewModel
import fr.lantabex.pulsar.smswithdrawal.ui.main.SmsWithDrawalMainPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.main.SmsWithdrawalMainContract
import fr.lantabex.pulsar.smswithdrawal.ui.main.fragment.current.SmsWithdrawalCurrentContract
import fr.lantabex.pulsar.smswithdrawal.ui.main.fragment.current.SmsWithdrawalCurrentPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.main.fragment.history.SmsWithdrawalHistoryContract
import fr.lantabex.pulsar.smswithdrawal.ui.main.fragment.history.SmsWithdrawalHistoryPresenter
import fr.lantabex.pulsar.smswithdrawal.ui.overview.SmsWithdrawalOverviewViewModel
import fr.lantabex.pulsar.smswithdrawal.ui.password.SmsWithdrawalPasswordCreationViewModel
import fr.lantabex.pulsar.smswithdrawal.ui.unavailable.SmsWithdrawalUnavailableViewModel
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Koin resolves definitions only when they are requested, so the order of these registration calls
 * does not limit which dependencies each definition can use.
 */
val smsWithdrawalModule = module {
    repository()
    presenters()
    utils()
    viewModels()

    // Registered as a single, so every presenter and view model that injects the wrapper reads and
    // writes the same named SharedPreferences store.
    single { SmsWithdrawalPreferencesWrapper(androidApplication().sharedPreferences("SMSWITHDRAWAL_SHARED_PREFERENCES")) }
}

private fun Module.presenters() {
    factory<SmsWithdrawalEulaContract.Presenter> { SmsWithdrawalEulaPresenter(get(), get(), get()) }
    factory<SmsWithdrawalAmountSelectionContract.Presenter> {
        SmsWithdrawalAmountSelectionPresenter(
            get(), get(), get()
        )
    }
    factory<SmsWithdrawalSummaryContract.Presenter> { SmsWithdrawalSummaryPresenter(get(), get(), get(), get(), get()) }
    factory<SmsWithdrawalEulaAgreementContract.Presenter> {
        SmsWithdrawalEulaAgreementPresenter(
            get(), get(), get()
        )
    }
    factory<SmsWithdrawalMainContract.Presenter> { SmsWithDrawalMainPresenter(get(), get()) }
    factory<SmsWithdrawalCurrentContract.Presenter> { SmsWithdrawalCurrentPresenter(get(), get(), get()) }
    factory<SmsWithdrawalHistoryContract.Presenter> { SmsWithdrawalHistoryPresenter(get(), get()) }
    // The third constructor argument comes from the caller's injection parameters rather than the
    // container. Koin infers its type from the constructor, so injecting this presenter requires a
    // matching value in parametersOf.
    factory<SmsWithdrawalDetailContract.Presenter> { parameters ->
        SmsWithdrawalDetailPresenter(
            get(),
            get(),
            parameters.get()
        )
    }
}

private fun Module.utils() {
    factory {
        // The last argument is a function reference bound to the application's AssetManager. It
        // lets the encryptor open bundled asset files by name without holding an Android context
        // itself.
        PinCodeEncryptor(get(), get(), get(), androidApplication().assets::open)
    }
}

private fun Module.repository() {
    // Both repositories are factories, so each consumer receives its own instance built around one
    // container-resolved dependency.
    factory { SmsWithdrawalWsBadRepository(get()) }
    factory { SmsWithdrawalBapiRepository(get()) }
}

private fun Module.viewModels() {
    factory { SmsWithdrawalOverviewViewModel(get(), get(), get(), get(), get()) }
    // The explicit type argument resolves the encryptor factory from utils(). The remaining
    // arguments are matched by the constructor's parameter types.
    factory { SmsWithdrawalPasswordCreationViewModel(get(), get(), get<PinCodeEncryptor>(), get(), get()) }
    // The fourth argument is taken from the injection parameters, so callers must pass it when
    // requesting this view model.
    factory { parameters ->
        SmsWithdrawalUnavailableViewModel(
            get(),
            get(),
            get(),
            parameters.get()
        )
    }
    // The first injection parameter is destructured as a File and forwarded with parametersOf to
    // resolve the third dependency. For example, injecting with parametersOf(file) makes that
    // dependency's own definition receive the same file as its parameter.
    factory { (fileDownloader: File) ->
        SmsWithdrawalEulaValidationViewModel(
            get(),
            get(),
            get { parametersOf(fileDownloader) },
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { SmsWithdrawalAccountSelectionViewModel(get(), get(), get()) }
}
