/*
 * Replaces the LoginNavigationProvider in Koin with one that builds intents with fixed actions. It
 * then checks that the SDK's LoginAuthentProvider starts the plain login intent, adds the user id
 * and secondary identifier as extras, and completes authentication at once.
 */
package fr.lantabex.pulsar.app

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.authentication.ui.LoginAuthentProvider
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.controller.navigation.EXTRA_LOGIN_SECONDARY_IDENTIFIER
import fr.lantabex.pulsar.sdk.ui.controller.navigation.EXTRA_LOGIN_USER_ID
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LoginNavigationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginProviderTest {

    /**
     * Koin is global and this test loads an extra module into it, so it is stopped after the test.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun `the SDK's login request opens the app's login screen for the user`() {
        // Loaded on top of the app's modules before the authentication provider is resolved,
        // replacing the app's login navigation.
        loadKoinModules(module {
            single<LoginNavigationProvider> {
                object : LoginNavigationProvider {
                    override fun createLoginIntent(activity: Activity) = Intent("fr.lantabex.pulsar.LOGIN")
                    override fun createLoginRedirectIntent(activity: Activity) = Intent("fr.lantabex.pulsar.LOGIN_REDIRECT")
                }
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = GlobalContext.get().get<LoginAuthentProvider>()

        provider.openLogin(activity, UserParameters(userId = "alice", secondaryIdentifier = "a2"))
        val started = shadowOf(activity).nextStartedActivity
        // The action shows that openLogin built its intent with createLoginIntent and not with the
        // redirect one.
        assertEquals("fr.lantabex.pulsar.LOGIN", started.action)
        assertEquals("alice", started.getStringExtra(EXTRA_LOGIN_USER_ID))
        assertEquals("a2", started.getStringExtra(EXTRA_LOGIN_SECONDARY_IDENTIFIER))
        // test() subscribes a test observer to the returned completable, which must finish without
        // error.
        provider.completeAuthentication().test().assertComplete()
    }
}
