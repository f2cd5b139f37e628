/*
 * Covers three analytics paths. TealiumTagManager asks its TagProvider for the tag of an id and
 * hands the tag's name plus merged data to its sender lambda. AnalyticsProvider start and stop
 * calls record durations in the PulsarTimer held by Koin. The app's Timber tree forwards logs to
 * the AnalyticsProvider bound in Koin. Koin is stopped and Timber trees uprooted after each test,
 * because the last test restarts Koin with an extra provider.
 */
package fr.lantabex.pulsar.sdk

import android.util.Log
import fr.lantabex.pulsar.app.PulsarApplication
import fr.lantabex.pulsar.sdk.ui.SessionFrameName
import fr.lantabex.pulsar.sdk.utils.PulsarTimer
import fr.lantabex.pulsar.sdk.utils.analytics.TagProvider
import fr.lantabex.pulsar.sdk.utils.analytics.performance.AnalyticsProvider
import fr.lantabex.pulsar.sdk.utils.analytics.tealium.TealiumTag
import fr.lantabex.pulsar.sdk.utils.analytics.tealium.TealiumTagManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @After
    fun tearDown() {
        stopKoin()
        Timber.uprootAll()
    }

    @Test
    fun `a tag is sent with its Tealium properties, the caller's parameters and its page`() {
        val tags = mapOf("cartes_application_Clickevent_x" to mapOf("proprietes.name" to "clic_x", "page.chapter1" to "cartes"))
        // Returns null for ids missing from tags, which is how an unknown tag is expected to send
        // nothing.
        val provider = object : TagProvider<TealiumTag> {
            override fun provideTag(tagId: String, customArguments: List<Any>) =
                tags[tagId]?.let { TealiumTag(tagId, it.getValue("proprietes.name"), it, customArguments) }
        }
        val sent = mutableListOf<Pair<String, Map<String, String>>>()
        // The sender lambda receives the Tealium name and the final data map, so collecting them
        // shows exactly what would be sent.
        val tagManager = TealiumTagManager(provider) { name, data -> sent += name to data }

        // Expected data: the tag's own two properties, the caller's pair, and pageName under
        // "page.name", giving clic_x with four entries.
        tagManager.trackEvent("cartes_application_Clickevent_x", "carte" to "visa", pageName = "accueil")
        tagManager.trackEvent("unknown_tag")
        // trackError sends the same tag with the exception message under "erreur.message" and no
        // page entry.
        tagManager.trackError("cartes_application_Clickevent_x", IllegalStateException("boom"))

        // Only two sends are expected, because the unknown_tag call adds nothing.
        assertEquals(
            listOf(
                "clic_x" to tags.values.first() + mapOf("carte" to "visa", "page.name" to "accueil"),
                "clic_x" to tags.values.first() + mapOf("erreur.message" to "boom"),
            ),
            sent
        )
    }

    @Test
    fun `performance timers measure from start to stop, once`() {
        val koin = GlobalContext.get()
        val analytics = koin.get<AnalyticsProvider>()
        val timer = koin.get<PulsarTimer>()

        // Duration is expected to be null after start alone and set after stop. A second stopTimer
        // must leave it unchanged, so each timer is measured once.
        analytics.setAuthInfrastructure("trust")
        analytics.startTimer("authent")
        assertNull(timer.duration("authent"))
        analytics.stopTimer("authent")
        val duration = timer.duration("authent")
        assertNotNull(duration)
        analytics.stopTimer("authent")
        assertEquals(duration, timer.duration("authent"))
    }

    @Test
    fun `the logging tree sends info and above to the analytics providers, errors as exceptions`() {
        val logs = mutableListOf<String>()
        // Records priority and message from both log paths and ignores every other call, so logs
        // holds only what the logging tree forwards.
        val recorder = object : AnalyticsProvider {
            override fun initialize(enableChecked: Boolean, logEnabled: Boolean, isDataEnabled: () -> Boolean) = Unit
            override fun logMessage(modeDebug: Boolean, priority: Int, tag: String?, message: String) { logs += "$priority $message" }
            override fun logException(priority: Int, tag: String?, throwable: Throwable, message: String) { logs += "$priority ${throwable.message}" }
            override fun onSessionFrameChanged(sessionFrame: SessionFrameName) = Unit
            override fun startTimer(timerKey: String) = Unit
            override fun stopTimer(timerKey: String) = Unit
            override fun setDevice(device: String?) = Unit
            override fun setTerminalId(terminalId: String?) = Unit
            override fun setUserId(userId: String?) = Unit
            override fun setAuthInfrastructure(authInfrastructure: String) = Unit
            override fun flush() = Unit
            override fun reset() = Unit
        }
        val app = RuntimeEnvironment.getApplication() as PulsarApplication
        // Koin restarts with the app's modules plus the recorder bound as AnalyticsProvider.
        // Timber is uprooted first, so only trees set up by this start receive the logs.
        stopKoin()
        Timber.uprootAll()
        startKoin {
            androidContext(app)
            modules(app.koinModules + module { single { recorder } bind AnalyticsProvider::class })
        }

        // Debug is below info and is expected to be dropped. The exception is expected through
        // logException with its message.
        Timber.d("debug")
        Timber.i("info")
        Timber.e(IllegalStateException("failure"))

        // Log.INFO is 4 and Log.ERROR is 6, so the entries read "4 info" and "6 failure".
        assertEquals(listOf("${Log.INFO} info", "${Log.ERROR} failure"), logs)
    }
}
