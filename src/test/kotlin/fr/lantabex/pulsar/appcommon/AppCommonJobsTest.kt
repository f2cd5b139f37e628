/*
 * Checks app-common wiring resolved from Koin, in four areas. The first is the single navigation
 * aggregator and the intents it builds for login, profile and deep links. The second is when a
 * deep link falls back. The third is how user kind, rights, flags, module settings and a given
 * order filter the more menu. The fourth is the monitoring wrapper's timers and request filtering.
 * The menu tests put their own PulsarConfiguration, and sometimes a NavigationConfiguration, into
 * Koin before asking ExtraMenuHelper for entries. stopApp then clears the held instances after
 * each test.
 */
package fr.lantabex.pulsar.appcommon

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.appdynamics.eumagent.runtime.Instrumentation
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures.*
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuHelper
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationConfiguration
import fr.lantabex.pulsar.appcommon.utils.analytics.performance.AppDynamicsWrapper
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.contact.ui.common.ContactBaseActivity
import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.Habilitations
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.general.GeneralFeatures
import fr.lantabex.pulsar.sdk.configuration.habilitations.CardHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.CashingHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.HabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.InsuranceB2BHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.SubscriptionB2BHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.UserManagementB2BHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.subscriptionaccess.SubscriptionAccessFeatures
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.controller.EXTRA_MENU_ENABLED
import fr.lantabex.pulsar.sdk.ui.controller.navigation.AppNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DocumentsNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.EXTRA_LOGIN_USER_ID
import fr.lantabex.pulsar.sdk.ui.controller.navigation.InsurancesNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LoginNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.ProfileNavigationProvider
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import fr.lantabex.pulsar.app.stopApp
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AppCommonJobsTest {

    private val koin get() = GlobalContext.get()

    /**
     * stopApp drops the instances the app's modules hold before stopping Koin, so definitions
     * replaced through loadKoinModules do not pass their objects to the next test.
     */
    @After
    fun tearDown() = stopApp()

    @Test
    fun `navigation requests reach their providers and give the intents they build`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val aggregator = koin.get<AppNavigationProvider>()
        // All five navigation interfaces resolve to the very same aggregator instance.
        listOf(LoginNavigationProvider::class, ProfileNavigationProvider::class, InsurancesNavigationProvider::class,
            DeepLinkNavigationProvider::class, DocumentsNavigationProvider::class).forEach { assertSame(aggregator, koin.get<Any>(it)) }

        val login = koin.get<LoginNavigationProvider>().createLoginIntent(activity)
        // The login intent is the app's own launcher entry: main action, launcher category and the
        // app's package, with an empty user id extra.
        assertEquals(Intent.ACTION_MAIN, login.action)
        assertTrue(login.hasCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals(activity.packageName, login.`package`)
        assertEquals("", login.getStringExtra(EXTRA_LOGIN_USER_ID))
        val redirect = koin.get<LoginNavigationProvider>().createLoginRedirectIntent(activity)
        // The redirect sets exactly these two flags, starting a new task and clearing the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, redirect.flags)

        val profile = koin.get<ProfileNavigationProvider>()
        val withHome = profile.createProfileIntentWithHome(activity, true, "Transfer", false, "k1", true)
        assertEquals(ContactBaseActivity::class.java.name, withHome.component?.className)
        assertTrue(withHome.getBooleanExtra(EXTRA_MENU_ENABLED, false))
        // The default passed is true, so false here means the intent without home sets the extra
        // to false explicitly.
        assertFalse(profile.createProfileIntent(activity, "Transfer", false, "k1", true).getBooleanExtra(EXTRA_MENU_ENABLED, true))

        // A one-module configuration routes DOCS_MAIN to ContactBaseActivity. The assertions check
        // that the link opens the routed class with the link as its data.
        val docs = PulsarConfiguration(listOf(ModuleConfiguration("documents", emptyStringFactory(),
            navigationRoutes = mapOf(NavigationKey.DOCS_MAIN to ContactBaseActivity::class.java))))
        var fellBack = false
        koin.get<DeepLinkNavigationProvider>().handleDeepLink(docs, activity, "pulsar://iban_shortcut") { fellBack = true }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ContactBaseActivity::class.java.name, opened.component?.className)
        assertEquals(Uri.parse("pulsar://iban_shortcut"), opened.data)
        assertFalse(fellBack)
    }

    @Test
    fun `a deep link falls back when it is no app link or no module opens its screen`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = koin.get<DeepLinkNavigationProvider>()
        var fallbacks = 0
        val routes = PulsarConfiguration(listOf(ModuleConfiguration("documents", emptyStringFactory(),
            navigationRoutes = mapOf(NavigationKey.DOCS_MAIN to ContactBaseActivity::class.java))))
        // Three fallbacks: a configuration without the route, a link that is not in the app's
        // scheme, and an app link no module handles.
        provider.handleDeepLink(PulsarConfiguration(), activity, "pulsar://iban_shortcut") { fallbacks++ }
        provider.handleDeepLink(routes, activity, "https://example.org/iban_shortcut") { fallbacks++ }
        provider.handleDeepLink(routes, activity, "pulsar://unknown") { fallbacks++ }
        assertEquals(3, fallbacks)
        // None of the three links starts an activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private class Rights(private val values: Map<HabilitationKey, Boolean>) : Habilitations {
        /**
         * Keys missing from the map give null rather than false.
         */
        override fun isHabilitationEnabled(habilitation: HabilitationKey) = values[habilitation]
    }

    /**
     * Replaces the configuration with two modules and the given user. The first is the app's own
     * appcommon module, or the one passed in. The second is a "flags" module holding the given
     * flags. When a sequence is given it also sets the menu order, then returns the entries
     * ExtraMenuHelper lists.
     */
    private fun extraMenu(
        user: UserParameters,
        flags: Map<ConfigurationKey, Boolean>,
        appCommon: ModuleConfiguration? = null,
        sequence: List<ExtraMenuFeatures>? = null,
    ): List<ExtraMenuFeatures> {
        // single fails unless the app registers exactly one module named appcommon.
        val common = appCommon ?: koin.getAll<ModuleConfiguration>().single { it.name == "appcommon" }
        loadKoinModules(module {
            single { PulsarConfiguration(listOf(common, ModuleConfiguration("flags", emptyStringFactory(), flags)), user) }
            // The order is only replaced when a sequence is given; otherwise the app's own
            // NavigationConfiguration stays.
            sequence?.let { features -> single { NavigationConfiguration(features, R.menu.app_bottom_navigation) } }
        })
        return koin.get<ExtraMenuHelper>().entries()
    }

    @Test
    fun `a company user with the rights and flags sees every entry of the more menu`() {
        val rights = Rights(mapOf(UserManagementB2BHabilitationKey.MANAGE to true, SubscriptionB2BHabilitationKey.SUBSCRIPTION_MANAGEMENET_B2B_EXTRA_MENU_ENTRY to true))
        val flags = mapOf<ConfigurationKey, Boolean>(ContactFeatures.ACCESS_EXTRA_MENU to true, SubscriptionAccessFeatures.MY_REQUESTS_ACCOUNT to true)
        assertEquals(
            ExtraMenuFeatures.entries.toList(),
            extraMenu(UserParameters(isPrivate = false, isCoachAvailable = true, habilitations = rights), flags)
        )
    }

    @Test
    fun `rights, flags and the kind of user hide entries`() {
        // A private user in the pro app: no payment method, no cashing; unknown B2B rights.
        val proApp = mapOf<ConfigurationKey, Boolean>(GeneralFeatures.IS_PRO_APP to true)
        // Default user parameters in the pro app leave only the B2B insurance and settings
        // entries.
        assertEquals(listOf(EXTRA_MENU_FEATURE_INSURANCE_B2B, EXTRA_MENU_FEATURE_SETTINGS), extraMenu(UserParameters(), proApp))

        // Subscription management needs one of its keys on, even with the right; insurance and
        // cashing follow their rights, payment method needs a card or direct debit right.
        val rights = Rights(mapOf(
            SubscriptionB2BHabilitationKey.SUBSCRIPTION_MANAGEMENET_B2B_EXTRA_MENU_ENTRY to true,
            InsuranceB2BHabilitationKey.INSURANCE_B2B_EXTRA_MENU_ENTRY to false,
            CashingHabilitationKey.CASHING to false,
            CardHabilitationKey.CARD_EXTRA_MENU_ENTRY to false,
        ))
        assertEquals(
            listOf(EXTRA_MENU_FEATURE_PAYMENT_METHOD, EXTRA_MENU_FEATURE_SETTINGS),
            extraMenu(UserParameters(isIndividualEnterprise = true, habilitations = rights), emptyMap())
        )
    }

    @Test
    fun `entries off in the app common module stay hidden and the rest follow their order`() {
        // Insurance is off in the module, while cashing and settings are on.
        val appCommon = ModuleConfiguration("appcommon", emptyStringFactory(), mapOf(EXTRA_MENU_FEATURE_INSURANCE_B2B to false, EXTRA_MENU_FEATURE_SETTINGS to true, EXTRA_MENU_FEATURE_CASHING to true))
        // The sequence is reversed, and cashing comes before settings, so entries take the order
        // of the given sequence. Insurance stays hidden even for a company user.
        assertEquals(
            listOf(EXTRA_MENU_FEATURE_CASHING, EXTRA_MENU_FEATURE_SETTINGS),
            extraMenu(UserParameters(isPrivate = false), emptyMap(), appCommon, ExtraMenuFeatures.entries.reversed())
        )
    }

    @Test
    fun `the app starts the monitoring agent, timers reach it, and only requests with data on and no excluded pattern are tracked`() {
        var dataEnabled = true
        // The application set up the agent at start, so a configuration is already there before
        // the wrapper is called.
        assertEquals("YOUR_APM_APP_KEY", Instrumentation.config?.appKey)
        val wrapper = GlobalContext.get().get<AppDynamicsWrapper>()
        // Data is on. The excluded patterns drop the login request and the request whose path ends
        // in /token. The path ending in /token/info is kept, because the pattern is anchored at
        // the end.
        wrapper.initAgent(false, false, "AD-KEY", "https://collector", setOf("login", "/token$"), { dataEnabled }, {})
        wrapper.startTimer("authent")
        wrapper.stopTimer("authent")
        listOf("https://h/bapi/accounts", "https://h/idp/login?step=1", "https://h/gateway/token", "https://h/gateway/token/info")
            .forEach { Instrumentation.beginHttpRequest(URL(it)).reportDone() }
        // With data off, the next request is not tracked at all.
        dataEnabled = false
        Instrumentation.beginHttpRequest(URL("https://h/bapi/cards")).reportDone()
        // Flushing sends the pending events, so they can be read from the recorded list below.
        wrapper.flush()

        // The last three events sent are the timer and the two requests that were tracked.
        val sent = Instrumentation.sent.takeLast(3)
        assertTrue(sent[0].startsWith("timer authent "))
        assertEquals(listOf("request https://h/bapi/accounts", "request https://h/gateway/token/info"), sent.drop(1))
    }
}
