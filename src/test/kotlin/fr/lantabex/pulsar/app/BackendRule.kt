package fr.lantabex.pulsar.app

import fr.lantabex.pulsar.comm.TestAndroidKeyStore
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.stubs.BackendStandIn
import org.junit.rules.ExternalResource
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment

/**
 * Starts the backend stand-in for a test and points the app's network domain at it; after the test,
 * stops it and Koin (Robolectric makes an application, so a Koin, per test).
 * With [keyStore], installs the test AndroidKeyStore first, for the ciphered stores.
 */
class BackendRule(private val keyStore: Boolean = false) : ExternalResource() {
    val backend = BackendStandIn()

    /** The stand-in's base URL, once started. */
    lateinit var baseUrl: String

    override fun before() {
        if (keyStore) TestAndroidKeyStore.install()
        baseUrl = backend.start()
        GlobalContext.get().setProperty(NETWORK_DOMAIN_PROPERTY, baseUrl)
    }

    override fun after() {
        backend.stop()
        stopApp()
    }
}

/**
 * Stops Koin after dropping the instances the app's modules hold: a module outlives its test's
 * application, and stopKoin doesn't drop a definition that a test replaced (loadKoinModules), so the
 * next test's Koin would be handed the instance made in the closed one.
 */
@OptIn(KoinInternalApi::class)
fun stopApp() {
    fun Module.withIncluded(): List<Module> = listOf(this) + includedModules.flatMap { it.withIncluded() }
    (RuntimeEnvironment.getApplication() as PulsarApplication).koinModules.flatMap { it.withIncluded() }
        .forEach { module -> module.mappings.values.forEach { it.dropAll() } }
    stopKoin()
}
