package fr.lantabex.pulsar.accountssdk

import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.accountssdk.configuration.AccountsParams
import fr.lantabex.pulsar.accountssdk.configuration.findAccountsModule
import fr.lantabex.pulsar.accountssdk.configuration.isChangelogEnabledForSynthesis
import fr.lantabex.pulsar.accountssdk.configuration.isPersonalLoanForSubFamily
import fr.lantabex.pulsar.accountssdk.domain.model.AccountSubFamilyType
import fr.lantabex.pulsar.promo.configuration.PromoFeatures
import fr.lantabex.pulsar.promo.configuration.PromoParams
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.getParam
import fr.lantabex.pulsar.sdk.domain.model.SynthesisType
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The accounts SDK and promo feature and parameter lookups on the app's configuration. */
class AccountsConfigurationTest {

    private val accounts = ModuleConfiguration(
        name = "accounts",
        moduleLabel = "Accounts".toStringFactory(),
        features = mapOf(AccountsFeatures.PERSONAL_LOAN_ENABLED to true, PromoFeatures.CHANGELOG_CLASSIC to true),
        params = mapOf("urlKeys/optimizationPaymentUrlKey" to "https://optimize", "AutoPromo/LastClearCapping" to "2024-01-01")
    )

    private fun configuration(synthesis: SynthesisType) =
        PulsarConfiguration(listOf(ModuleConfiguration("other", "Other".toStringFactory()), accounts), UserParameters(synthesisType = synthesis))

    @Test
    fun `the accounts module gives its parameters and the features read per sub-family and synthesis`() {
        val classic = configuration(SynthesisType.CLASSIC)
        assertEquals("https://optimize", classic.findAccountsModule().getParam(AccountsParams.OPTIMIZATION_PAYMENT_URL_KEY))
        assertEquals("2024-01-01", classic.getParam(PromoParams.LAST_CLEAR_CAPPING))

        assertTrue(classic.isPersonalLoanForSubFamily(AccountSubFamilyType.CREDIT_CONSOMMATION))
        assertFalse(classic.isPersonalLoanForSubFamily(AccountSubFamilyType.CREDIT_SPECIFIQUE_PRO))

        assertTrue(classic.isChangelogEnabledForSynthesis())
        assertFalse(configuration(SynthesisType.AUGMENTED).isChangelogEnabledForSynthesis())
    }

    @Test(expected = NoSuchElementException::class)
    fun `a configuration without the accounts module has none to find`() {
        PulsarConfiguration(listOf(ModuleConfiguration("other", "Other".toStringFactory()))).findAccountsModule()
    }
}
