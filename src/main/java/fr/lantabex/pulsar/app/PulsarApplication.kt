/*
 * Sets the app up once per process. It starts Koin with the application context and the
 * koinModules list, then sets up emoji support, then takes the monitoring wrapper from Koin and
 * starts its agent. koinModules is a property, so it is built when the Application object is
 * constructed, before onCreate reads it. That is why it can be declared below onCreate. The order
 * of the list is the order in which Koin loads the modules, and the configuration module is placed
 * after the modules whose defaults it replaces.
 */
package fr.lantabex.pulsar.app

import android.app.Application
import android.content.pm.ApplicationInfo
import fr.lantabex.pulsar.accounts.configuration.accountsInjectionModule
import fr.lantabex.pulsar.accounts.configuration.transactionDetailsModule
import fr.lantabex.pulsar.cards.configuration.cardModule
import fr.lantabex.pulsar.checkbook.configuration.checkbookModule
import fr.lantabex.pulsar.coach.configuration.coachModule
import fr.lantabex.pulsar.assistance.configuration.getAssistanceInjectionModule
import fr.lantabex.pulsar.comm.commModule
import fr.lantabex.pulsar.contact.configuration.contactModule
import fr.lantabex.pulsar.digitalbox.configuration.digitalBoxModule
import fr.lantabex.pulsar.directdebit.configuration.directDebitModule
import fr.lantabex.pulsar.docupload.configuration.docUploadModule
import fr.lantabex.pulsar.documents.configuration.documentsInjectionModule
import fr.lantabex.pulsar.edocumentsred.configuration.edocumentsModule
import fr.lantabex.pulsar.app.configuration.appConfigurationModule
import fr.lantabex.pulsar.app.configuration.appModule
import fr.lantabex.pulsar.appcommon.configuration.appCommonModule
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.applicationTutorialModule
import fr.lantabex.pulsar.appcommon.ui.onboarding.epi.weroTutorialModule
import fr.lantabex.pulsar.appcommon.ui.onboarding.navigation.onboardingNavModule
import fr.lantabex.pulsar.appcommon.configuration.tutorialModule
import fr.lantabex.pulsar.sdk.authentication.configuration.authenticationModule
import fr.lantabex.pulsar.sdk.configuration.coreModule
import fr.lantabex.pulsar.sdk.ui.sdkUiModule
import fr.lantabex.pulsar.transfer.configuration.weroSettingsModule
import fr.lantabex.pulsar.settings.configuration.settingsModule
import fr.lantabex.pulsar.transfer.configuration.transferModule
import fr.lantabex.pulsar.stubs.maps.mapStandInModule
import fr.lantabex.pulsar.profile.configuration.profileInjectionModule
import fr.lantabex.pulsar.profilesdk.configuration.profileSdkInjectionModule
import fr.lantabex.pulsar.promo.configuration.promoModule
import fr.lantabex.pulsar.sdkb2b.configuration.sdkB2BInjectionModule
import fr.lantabex.pulsar.sdk.utils.initEmojiCompat
import fr.lantabex.pulsar.appcommon.utils.analytics.performance.AppDynamicsWrapper
import fr.lantabex.pulsar.insurancesred.configuration.insurancesModule
import fr.lantabex.pulsar.risk.configuration.riskModule
import fr.lantabex.pulsar.securpass.configuration.securPassModule
import timber.log.Timber
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The app's start: Koin with the Android context and the Koin modules of the packages in the build,
 * then the emoji support.
 */
class PulsarApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // startKoin may run once per process; a second call fails because Koin is already started.
        // onCreate runs once per process, so the call is here.
        val koin = startKoin {
            // Gives definitions androidContext(). appModule, appCommonModule and tutorialModule
            // build their objects with it, so this has to come before any of them is resolved.
            androidContext(this@PulsarApplication)
            modules(koinModules)
        }.koin
        initEmojiCompat(this)
        // koin.get() resolves AppDynamicsWrapper, which appCommonModule declares as a single. This
        // works only after startKoin has returned and only while that module is in koinModules.
        startMonitoring(koin.get())
    }

    /**
     * Starts the performance monitoring agent, logging in debuggable builds; its key and collector
     * are the bank's: placeholders until it gives them.
     */
    private fun startMonitoring(monitoring: AppDynamicsWrapper) = monitoring.initAgent(
        enableChecked = false,
        logEnabled = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
        appKey = "YOUR_APM_APP_KEY",
        collectorUrl = "https://YOUR_APM_COLLECTOR",
        excludeUrlPattern = emptySet(),
        isDataEnabled = { true },
        resetSession = { Timber.i("The monitoring agent reported the last run's crashes") },
    )

    /** The Koin modules of the feature and core packages; the app's configuration last, over the modules' defaults. */
    val koinModules: List<Module> = listOf(
        commModule,
        coreModule,
        sdkB2BInjectionModule,
        cardModule,
        sdkUiModule,
        mapStandInModule,
        profileSdkInjectionModule,
        profileInjectionModule,
        contactModule,
        directDebitModule,
        checkbookModule,
        getAssistanceInjectionModule(),
        settingsModule,
        digitalBoxModule,
        authenticationModule,
        appModule,
        docUploadModule,
        documentsInjectionModule,
        edocumentsModule,
        appCommonModule,
        tutorialModule,
        transferModule,
        accountsInjectionModule,
        transactionDetailsModule,
        weroSettingsModule,
        coachModule,
        promoModule,
        weroTutorialModule,
        applicationTutorialModule,
        onboardingNavModule,
        riskModule,
        securPassModule,
        insurancesModule,
        appConfigurationModule,
    )
}
