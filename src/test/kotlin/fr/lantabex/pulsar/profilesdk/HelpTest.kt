package fr.lantabex.pulsar.profilesdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.comm.TestAndroidKeyStore
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.profilesdk.ui.controller.EXTRA_IS_FROM_MAJCO
import fr.lantabex.pulsar.profilesdk.ui.help.HelpActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.MobileDefaultActivity
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import fr.lantabex.pulsar.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The help interstitial about changing one's mobile number, its text from the RIA stand-in. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    private val backend = BackendStandIn()
    private val koin get() = GlobalContext.get()
    private val displayed get() = koin.get<UserDisplayFeaturesDao>().isFeatureDisplayed(ProfileSdkUseCase.HELP_INTERSTITIAL_KEY)

    @Before
    fun start() {
        TestAndroidKeyStore.install()
        koin.setProperty(NETWORK_DOMAIN_PROPERTY, backend.start())
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun open(fromMajco: Boolean): HelpActivity = Robolectric.buildActivity(
        HelpActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HelpActivity::class.java).putExtra(EXTRA_IS_FROM_MAJCO, fromMajco)
    ).setup().get()

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    @Test
    fun `the help shows the server's message under the default title when it has none, and is marked shown`() {
        backend.riaFiles["profile/interstitial.json"] = mapOf("title" to "", "message" to "Call <b>3639</b>")
        val activity = open(fromMajco = false)
        val close = activity.findViewById<View>(R.id.help_close)
        waitFor { close.visibility == View.VISIBLE }

        assertEquals("Your mobile number", activity.findViewById<TextView>(R.id.help_title).text.toString())
        assertEquals("Call 3639", activity.findViewById<TextView>(R.id.help_message).text.toString())
        assertTrue(displayed)

        close.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `without its text the help opens the default screen and closes, unmarked when opened from the update`() {
        val activity = open(fromMajco = true)
        waitFor { activity.isFinishing }

        assertEquals(MobileDefaultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse(displayed)
    }
}
