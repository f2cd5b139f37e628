/*
 * Drives the investor profile update flow under Robolectric. Each test writes survey answers into
 * the backend's surveys map, then runs the main looper until the screen or the interstitial reacts
 * to them. The first test uses InvestorProfileUpdateActivity: its description lists the
 * questionnaires still invalid, its contribute action starts WebViewActivity, and after every
 * survey turns valid a pause and resume makes it finish with RESULT_OK. The second test uses
 * InterstitialManager. Its display callback commits the fragment into a HostActivity and records
 * it. Once nothing is pending, the manager passes null and does not show the same notification
 * again.
 */
package fr.lantabex.pulsar.profilesdk

import fr.lantabex.pulsar.app.BackendRule
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import fr.lantabex.pulsar.profilesdk.ui.investorprofile.update.InvestorProfileUpdateActivity
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.InterstitialManager
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.ui.HostActivity
import fr.lantabex.pulsar.sdk.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The investor profile update, as a screen and as an interstitial, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvestorProfileUpdateTest {

    /**
     * The rule is built with keyStore = true. Its backend's surveys map is what the tests rewrite
     * between steps.
     */
    @get:Rule
    val standIn = BackendRule(keyStore = true)
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()

    /**
     * Builds one survey answer: valid gives status code "03" with validityIndicator true,
     * otherwise code "05" with false.
     */
    private fun survey(valid: Boolean) =
        mapOf("surveyStatus" to mapOf("code" to if (valid) "03" else "05"), "validityIndicator" to valid)

    /**
     * Polls at most 100 times. Each pass runs every queued main-looper task, checks the condition,
     * then sleeps 50 ms, so the wait lasts about 5 seconds before the AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun `the update screen lists the pending questionnaires, opens them, and closes once none is left`() {
        backend.surveys["QCF"] = survey(true)
        backend.surveys["QR"] = survey(false)
        backend.surveys["QFD"] = survey(false)
        val controller = Robolectric.buildActivity(
            InvestorProfileUpdateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InvestorProfileUpdateActivity::class.java)
        ).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // The description is filled in asynchronously, so the test waits for non-empty text before
        // comparing it.
        waitFor { root.text(R.id.investor_profile_description).isNotEmpty() }
        // QCF is valid and QR and QFD are not, so two questionnaire lines are expected, followed
        // by the time estimate.
        assertEquals("To update:\nRisk questionnaire\nSustainable finance questionnaire\nAbout 10 minutes.", root.text(R.id.investor_profile_description))

        root.findViewById<View>(R.id.investor_profile_menu_contribute_action).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)

        // With the remaining surveys made valid before the pause and resume, the screen is
        // expected to find nothing pending on resume and finish with RESULT_OK.
        backend.surveys["QR"] = survey(true)
        backend.surveys["QFD"] = survey(true)
        controller.pause().resume()
        waitFor { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `the investor profile interstitial uses its own wording and completes once nothing is pending`() {
        backend.surveys["QCF"] = survey(false)
        val manager = koin.get<InterstitialManager>()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var shown: Fragment? = null
        // The manager passes each fragment to display, or null once nothing is left. The callback
        // records it in shown and commits non-null fragments so that requireView works.
        manager.display = { fragment ->
            shown = fragment
            fragment?.let { host.supportFragmentManager.commitNow { replace(android.R.id.content, it) } }
        }
        manager.submit(listOf(Notification.Interstitial("n1", NotificationTypeEnum.INVESTOR_PROFILE_INTERSTITIAL_TYPE)))
        val view = shown!!.requireView()
        waitFor { view.text(R.id.investor_profile_description).isNotEmpty() }
        assertEquals("To update:\nYour financial knowledge\nAbout 5 minutes.", view.text(R.id.investor_profile_description))

        backend.surveys["QCF"] = survey(true)
        // prepareSurveyUpdate runs after the survey turns valid, and onResume is called directly,
        // so the interstitial finds nothing pending and the manager passes null to display.
        koin.get<fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase>().prepareSurveyUpdate()
        shown!!.onResume()
        waitFor { shown == null }
        // Submitting the same id "n1" again must not bring the interstitial back, so shown stays
        // null.
        manager.submit(listOf(Notification.Interstitial("n1", NotificationTypeEnum.INVESTOR_PROFILE_INTERSTITIAL_TYPE)))
        assertNull(shown)
    }
}
