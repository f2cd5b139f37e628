package fr.lantabex.pulsar.app

import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.stubs.BackendStandIn
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * Starts the backend stand-in for a test and points the app's network domain at it; after the test,
 * stops it and Koin (Robolectric makes an application, so a Koin, per test).
 */
class BackendRule : ExternalResource() {
    val backend = BackendStandIn()

    override fun before() = GlobalContext.get().setProperty(NETWORK_DOMAIN_PROPERTY, backend.start())

    override fun after() {
        backend.stop()
        stopKoin()
    }
}
