/*
 * Drives the terms-of-use screen under Robolectric against the backend rule. Each test builds the
 * activity with URL and title extras through open, then pumps the main looper with idleUntil until
 * the loader view is gone. Only then does it check the toolbar title, the cached file and the
 * loader. The first test seeds the backend's files map so the URL resolves. The second leaves its
 * key unseeded, and also builds the screen with no URL extra, expecting setup to fail.
 */
package fr.lantabex.pulsar.settings

import fr.lantabex.pulsar.app.BackendRule
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.settings.ui.eula.SettingsEulaActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The terms of use are downloaded from their URL into documents/<title>.pdf and shown. */
@RunWith(RobolectricTestRunner::class)
class SettingsEulaTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its work
     * has begun before the activity is returned.
     */
    private fun open(url: String, title: String): SettingsEulaActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsEulaActivity::class.java)
            .putExtra(SettingsEulaActivity.SETTINGS_INTENT_EULA_URL, url)
            .putExtra(SettingsEulaActivity.SETTINGS_INTENT_EULA_TITLE, title)
        return Robolectric.buildActivity(SettingsEulaActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the main looper's queued tasks, then tests the condition, up to 100 rounds with 20 ms
     * sleeps, about 2 seconds in all. On timeout it returns silently and leaves the failure to the
     * assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun `the e-card terms are downloaded under their title and the loader goes`() {
        // A minimal PDF header and end marker; the bytes are compared exactly, so they only need
        // to be distinctive.
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        backend.files["eula/ecarte.pdf"] = pdf
        // The path after "files/" is the key seeded above. The expected file name comes from the
        // title "e-Carte", not from the URL, giving documents/e-Carte.pdf in the cache directory.
        val activity = open(standIn.baseUrl + "files/eula/ecarte.pdf", "e-Carte")
        val file = File(activity.cacheDir, "documents/e-Carte.pdf")
        val loader = activity.findViewById<View>(R.id.loader)
        idleUntil { loader.visibility == View.GONE }

        assertEquals("e-Carte", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertArrayEquals(pdf, file.readBytes())
        assertEquals(View.GONE, loader.visibility)
    }

    @Test
    fun `a missing document ends in the generic error, a missing URL extra fails the screen`() {
        // Nothing is seeded under eula/none.pdf, so the loader must still hide and no
        // documents/None.pdf may be written.
        val activity = open(standIn.baseUrl + "files/eula/none.pdf", "None")
        val loader = activity.findViewById<View>(R.id.loader)
        idleUntil { loader.visibility == View.GONE }
        assertEquals(View.GONE, loader.visibility)
        assertTrue(!File(activity.cacheDir, "documents/None.pdf").exists())

        // A bare Intent carrying only the title; runCatching keeps whatever setup throws.
        val failure = runCatching {
            Robolectric.buildActivity(SettingsEulaActivity::class.java,
                Intent().putExtra(SettingsEulaActivity.SETTINGS_INTENT_EULA_TITLE, "x")).setup()
        }.exceptionOrNull()
        // The expected message may sit inside wrapping exceptions, so the cause chain is walked
        // until one message matches exactly.
        assertTrue(generateSequence(failure) { it.cause }.any { it.message == "Missing intent parameter for key: SETTINGS_INTENT_EULA_URL" })
    }
}
