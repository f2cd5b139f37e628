package fr.lantabex.pulsar.sdk.authentication

import fr.lantabex.pulsar.comm.TestAndroidKeyStore
import fr.lantabex.pulsar.comm.utils.base64.AndroidBase64Encoder
import fr.lantabex.pulsar.sdk.authentication.datasource.Credentials
import fr.lantabex.pulsar.sdk.authentication.datasource.DacsStep
import fr.lantabex.pulsar.sdk.authentication.datasource.PasswordEncryptorWithOEAP
import fr.lantabex.pulsar.sdk.authentication.datasource.SessionExpiredException
import fr.lantabex.pulsar.sdk.authentication.datasource.SessionManager
import fr.lantabex.pulsar.sdk.authentication.datasource.TokenProvider
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationFailedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationLockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.authentication.configuration.AuthenticationFeatures
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.configuration.anonymousTokenProviderQualifier
import fr.lantabex.pulsar.sdk.configuration.offlineTokenProviderQualifier
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.utils.RandomManager
import fr.lantabex.pulsar.stubs.BackendStandIn
import io.reactivex.rxjava3.core.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import fr.lantabex.pulsar.app.stopApp
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

/** Login, tokens, logout and expiry through the Application's Koin and the identity stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationJobsTest {

    private val backend = BackendStandIn()
    private val koin get() = GlobalContext.get()
    private val session get() = koin.get<SessionManager>()
    private val moments = mutableListOf<String>()

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        configure(UserParameters(), backend.start())
        backend.identity.users["alice"] = "s3cret!"
        loadKoinModules(module {
            single<AuthenticationCallback>(named("moments")) {
                object : AuthenticationCallback {
                    override fun onLogout() = Completable.fromAction { moments += "logout" }
                    override fun onSessionExpired() = Completable.fromAction { moments += "expired" }
                    override fun addShortcutsOnLogin() = Completable.fromAction { moments += "login" }
                }
            }
        })
    }

    /** The configuration as the Application makes it, on the stand-in's domain. */
    private fun configure(user: UserParameters, domain: String) {
        koin.setProperty(NETWORK_DOMAIN_PROPERTY, domain)
        loadKoinModules(module {
            single { PulsarConfiguration(modules = getAll(), user = user, settings = PulsarConfiguration.Settings(PulsarConfiguration.Network { domain })) }
        })
    }

    @After
    fun stop() {
        backend.stop()
        stopApp()
    }

    private fun logIn(password: String = "s3cret!"): DacsStep? {
        val first = session.startAuthentication(AuthentRequestParameters(contextId = "ctx")).blockingGet()
        assertEquals(DacsStep.Password(6, 20, false), first)
        return session.login(Credentials.LoginPassword("alice", password)).blockingGet()
    }

    @Test
    fun `a login with credentials opens the session with the token the gateway issued, and logout revokes it`() {
        val step = logIn()
        assertTrue(step is DacsStep.Success)
        val token = session.token.blockingGet()
        assertEquals("alice", backend.identity.tokens[token])
        assertEquals(listOf("login"), moments)

        val cache = RuntimeEnvironment.getApplication().cacheDir
        val files = listOf("docs/a.pdf", "docs/a.PDF", "docupload/receipt.jpg")
            .map { File(cache, it).apply { parentFile!!.mkdirs(); writeText("x") } }
        session.logout().blockingAwait()
        assertFalse(backend.identity.tokens.containsKey(token))
        assertEquals(listOf(false, true, false), files.map { it.exists() })
        assertEquals(listOf("login", "logout"), moments)
        session.token.test().await().assertError(SessionExpiredException::class.java)
    }

    @Test
    fun `an expired token ends the session and runs the expiry callbacks`() {
        backend.identity.tokenLifetime = 0
        logIn()
        session.currentAccessToken().test().await().assertError(SessionExpiredException::class.java)
        assertEquals(listOf("login", "expired"), moments)
    }

    @Test
    fun `a wrong password asks for it again, and too many lock the access`() {
        session.startAuthentication(AuthentRequestParameters()).blockingGet()
        session.login(Credentials.LoginPassword("alice", "wrong")).test().await()
            .assertError { it is AuthenticationFailedException && it.nextStep == DacsStep.Password(6, 20, false) }
        session.login(Credentials.LoginPassword("alice", "wrong")).test().await().assertError(AuthenticationFailedException::class.java)
        for (password in listOf("wrong", "s3cret!")) {
            session.login(Credentials.LoginPassword("alice", password)).test().await()
                .assertError(AuthenticationLockedException::class.java)
        }
        assertTrue(backend.identity.tokens.isEmpty())
    }

    @Test
    fun `the anonymous token is asked for once, and no offline one without a user`() {
        val anonymous = koin.get<TokenProvider>(anonymousTokenProviderQualifier())
        val token = anonymous.token.blockingGet()
        assertEquals(token, anonymous.token.blockingGet())
        assertEquals("anonymous", backend.identity.tokens[token])

        koin.get<TokenProvider>(offlineTokenProviderQualifier()).token.test().await().assertError(IllegalStateException::class.java)
    }

    @Test
    fun `the offline token is asked for the configured user`() {
        configure(UserParameters(userId = "alice"), koin.getProperty<String>(NETWORK_DOMAIN_PROPERTY)!!)
        val offline = koin.get<TokenProvider>(offlineTokenProviderQualifier()).token.blockingGet()
        assertEquals("offline:alice", backend.identity.tokens[offline])
    }

    @Test
    fun `the password is encrypted with the asset key for the authentication it is given to`() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(keys.public.encoded) + "\n-----END PUBLIC KEY-----\n"
        val encryptor = PasswordEncryptorWithOEAP("keys/test.pem", AndroidBase64Encoder(), RandomManager()) { path ->
            assertEquals("keys/test.pem", path)
            pem.byteInputStream()
        }
        val encrypted = encryptor.encrypt("s3cret!", "auth-1")
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        assertEquals("auth-1:s3cret!", String(cipher.doFinal(Base64.getDecoder().decode(encrypted))))
    }

    @Test
    fun `with the ForgeRock feature, the login goes through the identity provider's callbacks and the gateway`() {
        val features = AuthenticationFeatures.entries.associateWith { it == AuthenticationFeatures.AUTHENTICATION_FORGEROCK }
        val domain = koin.getProperty<String>(NETWORK_DOMAIN_PROPERTY)!!
        loadKoinModules(module {
            single {
                PulsarConfiguration(
                    modules = getAll<ModuleConfiguration>().filterNot { it.name == "AUTHENTICATION" } +
                        ModuleConfiguration("AUTHENTICATION", "Authentication".toStringFactory(), features),
                    settings = PulsarConfiguration.Settings(PulsarConfiguration.Network { domain }),
                )
            }
        })
        val first = session.startAuthentication(AuthentRequestParameters(contextId = "ctx", scope = "alice")).blockingGet()
        assertEquals(DacsStep.Password(6, 20, false), first)
        session.login(Credentials.Password("wrong")).test().await()
            .assertError { it is AuthenticationFailedException && it.nextStep == DacsStep.Password(6, 20, false) }

        assertTrue(session.login(Credentials.Password("s3cret!")).blockingGet() is DacsStep.Success)
        assertEquals("alice", backend.identity.tokens[session.token.blockingGet()])
    }
}
