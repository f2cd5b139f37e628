/*
 * Launches the forgot-credentials result activity under Robolectric once for each result extra
 * (null, SUCCESS and ERROR) and reads its Compose content through ComposeHost. The test expects
 * the sent texts for null and SUCCESS and the failed texts for ERROR. A timer description should
 * appear on the two non-null results only, and Close should finish the activity with RESULT_OK.
 */
package fr.lantabex.pulsar.login

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lantabex.pulsar.compose.ComposeHost
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotCredentialsResultTest {

    /**
     * Stops the global Koin context after each test, so none of its state carries into the next
     * one.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun `the result screen shows the result it is given and its button closes the flow`() {
        val sent = listOf("Request sent", "Your request has been sent.", "Close")
        val failed = listOf("Request failed", "Your request could not be sent. Try again later.", "Close")
        // A null extra is expected to show the same texts as SUCCESS, but unlike SUCCESS no timer.
        for ((result, texts) in listOf(null to sent, "SUCCESS" to sent, "ERROR" to failed)) {
            val intent = Intent(RuntimeEnvironment.getApplication(), ForgotCredentialsResultActivity::class.java)
                .putExtra("FORGOT_CREDENTIALS_RESULT", result)
            // setup() takes the activity through create, start and resume, so its content is
            // composed before the texts are read.
            val activity = Robolectric.buildActivity(ForgotCredentialsResultActivity::class.java, intent).setup().get()
            val screen = ComposeHost(activity)
            assertEquals(texts, screen.texts())
            // The timed results show their timer.
            assertEquals(result != null, screen.nodes().any { "Timer" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
            screen.click(screen.node("Close"))
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
    }
}
