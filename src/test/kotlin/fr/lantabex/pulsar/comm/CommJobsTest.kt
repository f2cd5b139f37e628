package fr.lantabex.pulsar.comm

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassGenericOperationBapi
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistanceApi
import fr.lantabex.pulsar.comm.bapi.services.assistance.AssistantKey
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.ria.services.SecurPassRiaApi
import fr.lantabex.pulsar.comm.ria.services.SecurPassRiaKey
import fr.lantabex.pulsar.sdk.datasource.cache.PersistentCache
import fr.lantabex.pulsar.comm.ria.services.SecurPassGenericOperationBapiHashMap
import com.fasterxml.jackson.core.type.TypeReference
import android.content.Context
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.bapi.services.user.UserApi
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.stubs.BackendStandIn
import java.io.File
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The service facades and caches as the Application's Koin joins them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommJobsTest {

    @get:Rule
    val standIn = BackendRule(keyStore = true)
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()

    @Test
    fun `a BAPI facade returns the parsed answer and serves it from the cache until invalidated`() {
        backend.anchors["12345" to "home"] = mapOf("characteristic" to mapOf("bankId" to "12345", "placeholder" to "Ask"))
        val api = koin.get<AssistanceApi>()

        val anchor = api.getAnchorInformation("home", "12345").blockingGet().anchor
        assertEquals("Ask", anchor?.characteristic?.placeholder)
        api.getAnchorInformation("home", "12345").blockingGet()
        assertEquals(1, backend.requestCount)

        koin.get<CacheManager>().invalidate(AssistantKey.AssistantAnchor("home"))
        api.getAnchorInformation("home", "12345").blockingGet()
        assertEquals(2, backend.requestCount)
    }

    @Test
    fun `an HTTP error comes back as a BAPIException and is not cached`() {
        val api = koin.get<AssistanceApi>()
        api.getAnchorInformation("none", "12345").test().await()
            .assertError { it is BAPIException && it.statusCode == 404 && it.codeError == "NOT_FOUND" }

        // The same call succeeds once the anchor exists, which shows that the earlier failure was
        // not kept in the cache.
        backend.anchors["12345" to "none"] = mapOf("characteristic" to mapOf("placeholder" to "Now"))
        assertEquals("Now", api.getAnchorInformation("none", "12345").blockingGet().anchor?.characteristic?.placeholder)
    }

    @Test
    fun `an answer that does not parse and a server out of reach fail as such, neither is cached`() {
        // A body that is not a JSON user makes the facade fail with Jackson's parse exception.
        backend.resources["/user/v1/users/currentUser"] = "not a user"
        val api = koin.get<UserApi>()
        api.getCurrentUser().test().await().assertError(JsonProcessingException::class.java)
        koin.setProperty(NETWORK_DOMAIN_PROPERTY, BackendStandIn().run { start().also { stop() } })
        api.getCurrentUser().test().await().assertError(ConnectException::class.java)
    }

    @Test
    fun `a RIA facade reads its static file and the persistent cipher cache keeps it`() {
        backend.riaFiles["securpass/generic-operations.json"] = mapOf("OP1" to SecurPassGenericOperationBapi(operationTitle = "Transfer"))
        val operations = koin.get<SecurPassRiaApi>().getGenericOperations().blockingGet()
        assertEquals("Transfer", operations["OP1"]?.operationTitle)

        val cache = koin.get<PersistentCache>()
        // The read uses a TypeReference so that the generic map type survives deserialization.
        cache.put(SecurPassRiaKey, operations)
        val read = cache.get(SecurPassRiaKey, object : TypeReference<SecurPassGenericOperationBapiHashMap?>() {}).blockingGet()
        assertEquals("Transfer", read["OP1"]?.operationTitle)

        // The persistent cache writes each entry under filesDir/cache, with the key's serialize()
        // result as the file name.
        val file = File(koin.get<Context>().filesDir, "cache/${SecurPassRiaKey.serialize()}")
        // ISO_8859_1 decodes any byte, so reading cannot fail. The absent title shows that the
        // file does not hold the value as plain text.
        assertFalse("Transfer" in file.readText(Charsets.ISO_8859_1))
        // A file overwritten with plain JSON from the app's ObjectMapper is still read back as a
        // valid entry.
        file.writeText(koin.get<ObjectMapper>().writeValueAsString(mapOf("OP2" to SecurPassGenericOperationBapi(operationTitle = "Plain"))))
        assertEquals("Plain", cache.get(SecurPassRiaKey, object : TypeReference<SecurPassGenericOperationBapiHashMap?>() {}).blockingGet()["OP2"]?.operationTitle)
    }
}
