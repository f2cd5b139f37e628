/*
 * Tests how PulsarConfiguration answers from its ModuleConfiguration entries and UserParameters:
 * feature and sub-feature flags, parameters looked up by a TechnicalKey path, habilitations with a
 * default, cards holder access, and the contact e-mail text. The first test builds it through
 * Koin, adding reviewModule and passing the network domain as a Koin property. The others
 * construct it directly.
 */
package fr.lantabex.pulsar.sdk

import fr.lantabex.pulsar.app.PulsarApplication
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.TechnicalKey
import fr.lantabex.pulsar.sdk.configuration.general.GeneralFeatures
import fr.lantabex.pulsar.sdk.configuration.getParam
import fr.lantabex.pulsar.sdk.configuration.habilitations.AlwaysActiveHabilitations
import fr.lantabex.pulsar.sdk.configuration.habilitations.CashingHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.hasCardsHolderAccess
import fr.lantabex.pulsar.sdk.configuration.hasHabilitation
import fr.lantabex.pulsar.sdk.configuration.inappreview.InAppReviewFeatures
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.configuration.isSubFeatureEnabled
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.contact.contactEmailText
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    /**
     * Minimal TechnicalKey whose getParamKey returns the path used as a key in a module's params.
     * URL matches reviewModule, and MISSING matches nothing.
     */
    private enum class Param(private val path: String) : TechnicalKey {
        URL("urlKeys/helpUrl"), MISSING("urlKeys/none");

        override fun getParamKey() = path
    }

    /**
     * Sets GLOBAL on and LOGOUT off and leaves TRANSFER out, so the tests can compare an explicit
     * false with a missing flag.
     */
    private val reviewModule = ModuleConfiguration(
        name = "review",
        moduleLabel = "Review".toStringFactory(),
        features = mapOf(InAppReviewFeatures.GLOBAL to true, InAppReviewFeatures.LOGOUT to false),
        params = mapOf("urlKeys/helpUrl" to "https://help"),
    )

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the app's configuration gathers the modules Koin holds and the network domain setting`() {
        val app = RuntimeEnvironment.getApplication() as PulsarApplication
        // A Koin context is already running, so it is stopped first. Restarting lets the test add
        // reviewModule and NETWORK_DOMAIN_PROPERTY.
        stopKoin()
        val koin = startKoin {
            androidContext(app)
            properties(mapOf(NETWORK_DOMAIN_PROPERTY to "http://localhost:8080"))
            modules(app.koinModules + module { single { reviewModule } })
        }.koin
        val configuration = koin.get<PulsarConfiguration>()

        assertTrue(configuration.isFeatureEnabled(InAppReviewFeatures.GLOBAL))
        assertFalse(configuration.isFeatureEnabled(InAppReviewFeatures.LOGOUT))
        // TRANSFER is absent from the map and reads as disabled, just like the explicit false of
        // LOGOUT.
        assertFalse(configuration.isFeatureEnabled(InAppReviewFeatures.TRANSFER))
        assertEquals("https://help", configuration.getParam(Param.URL))
        // A key absent from every module's params gives null instead of failing.
        assertNull(configuration.getParam(Param.MISSING))
        assertEquals("http://localhost:8080", configuration.settings().network().domain())
    }

    @Test
    fun `sub-features need their feature, and habilitations fall back to their default`() {
        val configuration = PulsarConfiguration(modules = listOf(reviewModule))
        // true is expected only when both flags are on: GLOBAL is on but LOGOUT is off, giving
        // false, while GLOBAL paired with itself gives true.
        assertFalse(configuration.isSubFeatureEnabled(InAppReviewFeatures.GLOBAL, InAppReviewFeatures.LOGOUT))
        assertTrue(configuration.isSubFeatureEnabled(InAppReviewFeatures.GLOBAL, InAppReviewFeatures.GLOBAL))

        // With no habilitations known, hasHabilitation returns the default passed in.
        // AlwaysActiveHabilitations grants even when the default is false.
        val unknown = configuration.user.habilitations
        assertTrue(unknown.hasHabilitation(CashingHabilitationKey.CASHING, true))
        assertFalse(unknown.hasHabilitation(CashingHabilitationKey.CASHING, false))
        assertTrue(AlwaysActiveHabilitations().hasHabilitation(CashingHabilitationKey.CASHING, false))
    }

    @Test
    fun `cards holder access needs the card right, no synthesis right and the pro cards holder feature`() {
        // Only the pro cards holder feature is enabled, so each assertion below isolates the two
        // rights conditions.
        val proCardsHolder = ModuleConfiguration("general", "".toStringFactory(), mapOf(GeneralFeatures.PRO_CARDS_HOLDER to true))
        // Unknown habilitations count as not granted
        assertFalse(hasCardsHolderAccess(PulsarConfiguration(listOf(proCardsHolder))))
        // Every habilitation granted, so the synthesis right bars access
        val allRights = UserParameters(habilitations = AlwaysActiveHabilitations())
        assertFalse(hasCardsHolderAccess(PulsarConfiguration(listOf(proCardsHolder), allRights)))
    }

    @Test
    fun `the contact e-mail body lists the user's identity, company only for company clients`() {
        val context = RuntimeEnvironment.getApplication()
        val user = UserParameters(
            userId = "U42", firstName = "Ana", lastName = "Diaz", bankCode = "13807",
            labelCompanyName = "ACME", isPrivate = false,
        )
        // For a company client (isPrivate false), the body is expected to start with the company
        // line and to show the last name in upper case.
        assertEquals(
            "Hello,\n\nCompany: ACME\nUser ID: U42\nFull name: Ana DIAZ\nBank code: 13807\n",
            contactEmailText(PulsarConfiguration(user = user)).interpret(context)
        )
        // Marked private, the company line is expected to drop out and the secondary identifier to
        // follow the user ID.
        val privateUser = user.copy(isPrivate = true, secondaryIdentifier = "S1")
        assertEquals(
            "Hello,\n\nUser ID: U42\nSecondary identifier: S1\nFull name: Ana DIAZ\nBank code: 13807\n",
            contactEmailText(PulsarConfiguration(user = privateUser)).interpret(context)
        )
    }
}
