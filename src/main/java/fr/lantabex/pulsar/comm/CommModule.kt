/*
 * Declares the Koin graph of the network layer: one OkHttpClient, caches and header builder, a
 * RouteResolver holding every route map, the data sources that each pair a context root with their
 * other arguments, and the service facades built on them. Each definition is a single, which Koin
 * creates lazily on the first get() and then reuses. So the order of definitions here does not
 * matter, but each constructor parameter must match a type defined in the loaded modules.
 */
package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.comm.assistance.AssistanceDataSource
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.services.agent.AgentApi
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceApi
import fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions.AugmentedTransactionsApi
import fr.lantabex.pulsar.comm.bapi.services.bankmember.BankMemberApi
import fr.lantabex.pulsar.comm.bapi.services.bankswitchfolder.BankSwitchFolderApi
import fr.lantabex.pulsar.comm.bapi.services.contractsynthesis.ContractSynthesisApi
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.CustomerSynthesisViewApi
import fr.lantabex.pulsar.comm.bapi.services.europeanpaymentrequest.EuropeanPaymentRequestApi
import fr.lantabex.pulsar.comm.bapi.services.event.EventApi
import fr.lantabex.pulsar.comm.bapi.services.feature.FeatureApi
import fr.lantabex.pulsar.comm.bapi.services.savingaccountcontract.SavingAccountContractApi
import fr.lantabex.pulsar.comm.bapi.services.survey.SurveyApi
import fr.lantabex.pulsar.comm.bapi.services.transaction.TransactionApi
import fr.lantabex.pulsar.comm.bapi.services.transactiondownload.TransactionDownloadApi
import fr.lantabex.pulsar.comm.bapi.services.user.UserApi
import fr.lantabex.pulsar.comm.cache.AndroidCipheredFileHandler
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.cache.InMemoryCacheManager
import fr.lantabex.pulsar.comm.meniga.MenigaDataSource
import fr.lantabex.pulsar.comm.meniga.services.TransactionsApi
import fr.lantabex.pulsar.comm.meniga.services.menigaRoutes
import fr.lantabex.pulsar.comm.ria.NotConnectedHeaderBuilder
import fr.lantabex.pulsar.comm.ria.RIADataSource
import fr.lantabex.pulsar.comm.ria.routes.csp.professionalSituationRiaRoutes
import fr.lantabex.pulsar.comm.ria.routes.profileRiaRoutes
import fr.lantabex.pulsar.comm.ria.routes.securPassRiaRoutes
import fr.lantabex.pulsar.comm.ria.routes.transferRiaRoutes
import fr.lantabex.pulsar.comm.ria.services.ProfessionalSituationRiaApi
import fr.lantabex.pulsar.comm.ria.services.ProfileRiaApi
import fr.lantabex.pulsar.comm.ria.services.SecurPassRiaApi
import fr.lantabex.pulsar.comm.ria.services.TransferRiaApi
import fr.lantabex.pulsar.comm.ria.services.TransferWiseRiaApi
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.sdk.datasource.MenigaHeaderBuilder
import fr.lantabex.pulsar.sdk.datasource.cache.PersistentCache
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.MyApiDataSource
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api.DigitalBoxApi
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api.PdcSettingApi
import fr.lantabex.pulsar.sdkred.comm.routes.wsBadRoutes
import fr.lantabex.pulsar.sdkred.comm.service.ContractsApi
import fr.lantabex.pulsar.sdkred.comm.service.InsurancesApi
import fr.lantabex.pulsar.sdkred.comm.service.DocumentsApi
import fr.lantabex.pulsar.sdkred.comm.wsbad.WsBadDataSource
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.module
import fr.lantabex.pulsar.comm.bapi.services.agent.routes as agentRoutes
import fr.lantabex.pulsar.comm.bapi.services.assistance.routes as assistanceRoutes
import fr.lantabex.pulsar.comm.bapi.services.augmentedtransactions.routePaths as augmentedTransactionsRoutes
import fr.lantabex.pulsar.comm.bapi.services.authenticationfactor.routePaths as authenticationFactorRoutes
import fr.lantabex.pulsar.comm.bapi.services.bankmember.routePaths as bankMemberRoutes
import fr.lantabex.pulsar.comm.bapi.services.bankswitchfolder.routePaths as bankSwitchFolderRoutes
import fr.lantabex.pulsar.comm.bapi.services.debiting.IncomeDebitingApi
import fr.lantabex.pulsar.comm.bapi.services.debiting.routePaths as incomeDebitingRoutes
import fr.lantabex.pulsar.comm.bapi.services.contractsynthesis.routeTemplates as contractSynthesisRoutes
import fr.lantabex.pulsar.comm.bapi.services.contact.ContactApi
import fr.lantabex.pulsar.comm.bapi.services.contact.routes as contactRoutes
import fr.lantabex.pulsar.comm.bapi.services.customersynthesisview.routes as customerSynthesisViewRoutes
import fr.lantabex.pulsar.comm.bapi.services.digitalcommunication.routes as digitalCommunicationRoutes
import fr.lantabex.pulsar.comm.bapi.services.europeanpaymentrequest.routes as europeanPaymentRequestRoutes
import fr.lantabex.pulsar.comm.bapi.services.event.routes as eventRoutes
import fr.lantabex.pulsar.comm.bapi.services.extendedservice.routes as extendedServiceRoutes
import fr.lantabex.pulsar.comm.bapi.services.feature.routes as featureRoutes
import fr.lantabex.pulsar.comm.bapi.services.savingaccountcontract.routes as savingAccountContractRoutes
import fr.lantabex.pulsar.comm.bapi.services.survey.routePaths as surveyRoutes
import fr.lantabex.pulsar.comm.bapi.services.transaction.routePaths as transactionRoutes
import fr.lantabex.pulsar.comm.bapi.services.transactiondownload.routes as transactionDownloadRoutes
import fr.lantabex.pulsar.comm.bapi.services.user.routes as userRoutes
import fr.lantabex.pulsar.comm.bapi.services.usersetting.routePaths as userSettingRoutes
import fr.lantabex.pulsar.comm.promo.pathsByRoute as promoRoutes
import fr.lantabex.pulsar.comm.bapi.services.card.CardSynthesisViewApi
import fr.lantabex.pulsar.comm.bapi.services.card.routes as cardRoutes
import fr.lantabex.pulsar.comm.bapi.services.mobpay.routes as mobPayRoutes
import fr.lantabex.pulsar.comm.bapi.services.mobpay.MobPayApi
import fr.lantabex.pulsar.comm.bapi.services.mediacontrol.MediaControlApi
import fr.lantabex.pulsar.comm.bapi.services.mediacontrol.routes as mediaControlRoutes
import fr.lantabex.pulsar.comm.bapi.services.authenticationfactor.AuthenticationFactorApi
import fr.lantabex.pulsar.comm.ria.services.CardRiaApi
import fr.lantabex.pulsar.comm.ria.services.cardRiaRoutes
import fr.lantabex.pulsar.sdkred.comm.routes.getRoutes as myApiRoutes

/** The base URL of the backend servers, the configuration's network domain (the stand-in's, in runs and tests). */
private fun Scope.backendUrl(): () -> String = { getKoin().getProperty(NETWORK_DOMAIN_PROPERTY, "http://localhost") }

/**
 * The network layer: HTTP client, JSON mapper, caches, the route resolver with every route map,
 * the data sources (BAPI and assistance under "bapi", RIA under "ria", MyApi under "myapi", WsBad under "wsbad",
 * personal finance under "meniga") and the service facades.
 */
val commModule = module {
    // Each data source that asks for an OkHttpClient gets this one instance, so they share its
    // connection pool and dispatcher.
    single { OkHttpClient() }
    // Bound to the CacheManager interface. Every holder of it shares one in-memory store, so an
    // ApiFacade invalidating a CachedResourceKey affects any other facade that caches under that
    // key.
    single<CacheManager> { InMemoryCacheManager() }
    // It calls androidContext(), so Koin must be started with an Android context before this
    // single is first resolved. Its files go through AndroidCipheredFileHandler, given the name
    // "cache".
    single { PersistentCache(AndroidCipheredFileHandler("cache", androidContext()), get()) }
    // This is the only HeaderBuilder definition, so every get() for that interface returns it.
    // AbstractRestDataSource sends its headers first and then the call's own headers. Meniga's
    // builder is created inline below and does not replace this one.
    single<HeaderBuilder> { NotConnectedHeaderBuilder() }
    // register uses putAll, so when two maps hold the same RouteKey the later one in this list
    // wins. A route missing from every map makes resolve throw IllegalArgumentException only when
    // it is first resolved, not at startup.
    single {
        RouteResolver().apply {
            listOf(
                agentRoutes, assistanceRoutes, augmentedTransactionsRoutes, authenticationFactorRoutes, bankMemberRoutes,
                bankSwitchFolderRoutes, contractSynthesisRoutes, customerSynthesisViewRoutes,
                digitalCommunicationRoutes, europeanPaymentRequestRoutes, eventRoutes, extendedServiceRoutes,
                featureRoutes, savingAccountContractRoutes, surveyRoutes, transactionRoutes, transactionDownloadRoutes, userSettingRoutes, userRoutes,
                promoRoutes, myApiRoutes, securPassRiaRoutes, transferRiaRoutes, professionalSituationRiaRoutes, wsBadRoutes, contactRoutes, incomeDebitingRoutes, cardRoutes, mobPayRoutes, mediaControlRoutes, cardRiaRoutes, profileRiaRoutes, menigaRoutes
            ).forEach(::register)
        }
    }
    single { BAPIDataSource(backendUrl(), { "bapi" }, get(), get(), get(), true) }
    // Given the same URL provider, the same "bapi" root and the same true flag as BAPIDataSource.
    single { AssistanceDataSource(backendUrl(), { "bapi" }, get(), get(), get(), true) }
    // RIA and WsBad get the backend URL provider and their own roots, "ria" and "wsbad", but no
    // sixth flag argument.
    single { RIADataSource(backendUrl(), { "ria" }, get(), get(), get()) }
    // It gets no backendUrl() provider; its first argument is the "myapi" root, and the other four
    // come from get().
    single { MyApiDataSource({ "myapi" }, get(), get(), get(), get(), true) }
    single { WsBadDataSource(backendUrl(), { "wsbad" }, get(), get(), get()) }
    // MenigaHeaderBuilder is built here, not fetched, so it exists only inside this data source
    // while the other data sources keep the shared HeaderBuilder; its one argument is resolved
    // from the graph.
    single { MenigaDataSource(backendUrl(), { "meniga" }, get(), get(), MenigaHeaderBuilder(get())) }

    // Each facade gets three get() calls, which Koin resolves by the declared types of its
    // constructor parameters, so a parameter type with no definition fails when that facade is
    // first requested. If a new facade resolves routes through RouteResolver, its route map must
    // also be added to the list above.
    single { AgentApi(get(), get(), get()) }
    single { AssistanceApi(get(), get(), get()) }
    single { AugmentedTransactionsApi(get(), get(), get()) }
    single { BankMemberApi(get(), get(), get()) }
    single { IncomeDebitingApi(get(), get(), get()) }
    single { BankSwitchFolderApi(get(), get(), get()) }
    single { ContractSynthesisApi(get(), get(), get()) }
    single { CustomerSynthesisViewApi(get(), get(), get()) }
    single { EuropeanPaymentRequestApi(get(), get(), get()) }
    single { EventApi(get(), get(), get()) }
    single { FeatureApi(get(), get(), get()) }
    single { SavingAccountContractApi(get(), get(), get()) }
    single { CardSynthesisViewApi(get(), get(), get()) }
    single { MobPayApi(get(), get(), get()) }
    single { MediaControlApi(get(), get(), get()) }
    single { AuthenticationFactorApi(get(), get(), get()) }
    single { CardRiaApi(get(), get(), get()) }
    single { SurveyApi(get(), get(), get()) }
    single { TransactionApi(get(), get(), get()) }
    single { TransactionDownloadApi(get(), get(), get()) }
    single { UserApi(get(), get(), get()) }
    single { ContactApi(get(), get(), get()) }
    single { SecurPassRiaApi(get(), get(), get()) }
    single { TransferRiaApi(get(), get(), get()) }
    single { TransferWiseRiaApi(get(), get(), get()) }
    single { ProfessionalSituationRiaApi(get(), get(), get()) }
    single { DigitalBoxApi(get(), get(), get()) }
    single { PdcSettingApi(get(), get(), get()) }
    single { ContractsApi(get(), get(), get()) }
    single { InsurancesApi(get(), get(), get()) }
    single { DocumentsApi(get(), get(), get()) }
    single { ProfileRiaApi(get(), get(), get()) }
    single { TransactionsApi(get(), get(), get()) }
}
