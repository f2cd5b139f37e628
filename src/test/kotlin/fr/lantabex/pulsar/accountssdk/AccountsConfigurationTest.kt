/*
 * Checks the accounts module in the configuration Koin builds for the app. Koin must hold exactly
 * one module named accounts, with transaction details on. The optimization-payment URL parameter
 * must be resolved against the network domain property at each lookup. A promo parameter must be
 * absent at the top level.
 */
package fr.lantabex.pulsar.accountssdk

import fr.lantabex.pulsar.accountssdk.configuration.AccountsParams
import fr.lantabex.pulsar.accountssdk.configuration.findAccountsModule
import fr.lantabex.pulsar.accountssdk.configuration.isTransactionDetailEnabled
import fr.lantabex.pulsar.promo.configuration.PromoParams
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.getParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The accounts module's feature and parameter lookups on the app's configuration. */
@RunWith(RobolectricTestRunner::class)
class AccountsConfigurationTest {

    /**
     * Each test's application starts a new Koin, so the global one is stopped after each test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the app's accounts module, over its defaults, gives its addresses under the network domain set at any time`() {
        val koin = GlobalContext.get()
        val configuration = koin.get<PulsarConfiguration>()
        assertEquals(1, configuration.modules.count { it.name == "accounts" })
        assertTrue(configuration.isTransactionDetailEnabled())
        // With the default domain, the URL is on localhost without a port.
        assertEquals("http://localhost/ymodule/optimizationPayment", configuration.findAccountsModule().getParam(AccountsParams.OPTIMIZATION_PAYMENT_URL_KEY))
        // The property is changed after the configuration was obtained. The next lookup still
        // shows the new port, so the URL is resolved on each call.
        koin.setProperty(NETWORK_DOMAIN_PROPERTY, "http://localhost:8080/")
        assertEquals("http://localhost:8080/ymodule/optimizationPayment", configuration.findAccountsModule().getParam(AccountsParams.OPTIMIZATION_PAYMENT_URL_KEY))
        // The promo's last-clear-capping parameter has no value in this configuration.
        assertNull(configuration.getParam(PromoParams.LAST_CLEAR_CAPPING))
    }
}
