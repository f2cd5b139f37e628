/*
 * Opens HelpActivity with the EXTRA_IS_FROM_MAJCO flag against the rule's backend, whose riaFiles
 * map serves the help's JSON. With a message served, the test waits for the close button to appear
 * and checks several things. It expects the default title in place of an empty one, the message
 * without its markup, the help marked displayed in UserDisplayFeaturesDao, and a close that
 * finishes with RESULT_OK. With no file served and the flag set, it expects MobileDefaultActivity
 * to start, a finish, and no displayed mark.
 */
package fr.lantabex.pulsar.profilesdk

import fr.lantabex.pulsar.app.BackendRule
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.profilesdk.ui.controller.EXTRA_IS_FROM_MAJCO
import fr.lantabex.pulsar.profilesdk.ui.help.HelpActivity
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.MobileDefaultActivity
import fr.lantabex.pulsar.sdk.domain.dao.UserDisplayFeaturesDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The help interstitial about changing one's mobile number, its text from the RIA stand-in. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {

    @get:Rule
    val standIn = BackendRule(keyStore = true)
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()
    /**
     * This is a getter, so every read asks the DAO anew after the screen has run.
     */
    private val displayed get() = koin.get<UserDisplayFeaturesDao>().isFeatureDisplayed(ProfileSdkUseCase.HELP_INTERSTITIAL_KEY)

    private fun open(fromMajco: Boolean): HelpActivity = Robolectric.buildActivity(
        HelpActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HelpActivity::class.java).putExtra(EXTRA_IS_FROM_MAJCO, fromMajco)
    ).setup().get()

    /**
     * Polls up to 100 times, idling the main looper each round and sleeping 50 ms between rounds,
     * then fails once the rounds run out.
     */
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
        // The empty title is expected to fall back to the default, and the bold tags to be
        // rendered away, leaving Call 3639 as plain text.
        backend.riaFiles["profile/interstitial.json"] = mapOf("title" to "", "message" to "Call <b>3639</b>")
        val activity = open(fromMajco = false)
        val close = activity.findViewById<View>(R.id.help_close)
        // The test treats the close button turning visible as the end of loading.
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
        // No riaFiles entry is set here, so the help has no text to show.
        val activity = open(fromMajco = true)
        waitFor { activity.isFinishing }

        assertEquals(MobileDefaultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse(displayed)
    }
}
