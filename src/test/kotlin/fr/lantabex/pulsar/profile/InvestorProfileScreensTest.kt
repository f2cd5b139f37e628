/*
 * Opens the investor profile's main, detail and overview activities with Robolectric against the
 * BackendRule's backend, whose surveys map sets the questionnaires each test serves. Answers
 * arrive on other threads, so every check that depends on them goes through waitFor, which idles
 * the main looper until a condition holds. Rows are read by forcing the RecyclerView to measure
 * and lay out at a fixed size, then collecting the visible text of each child. Started activities
 * are read back from the Robolectric shadow to check the web view URL and the extras passed to the
 * detail screen.
 */
package fr.lantabex.pulsar.profile

import fr.lantabex.pulsar.app.BackendRule
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.profile.ui.investor.detail.InvestorProfileDetailActivity
import fr.lantabex.pulsar.profile.ui.investor.main.InvestorProfileMainActivity
import fr.lantabex.pulsar.profile.ui.investor.model.SurveyTypeData
import fr.lantabex.pulsar.profile.ui.investor.overview.InvestorProfileOverviewActivity
import fr.lantabex.pulsar.sdk.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The investor profile's screens, opened by their intents, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvestorProfileScreensTest {

    @get:Rule
    val standIn = BackendRule(keyStore = true)
    private val backend get() = standIn.backend

    /**
     * Builds one questionnaire in the shape the backend serves: status code and label, validity
     * flag, profile date, profile code and label, and description. Labels are built from the codes
     * so assertions can match them; for example, status 03 reads Status 03.
     */
    private fun survey(status: String, valid: Boolean, profile: String = "") =
        mapOf("surveyStatus" to mapOf("code" to status, "shortLabel" to "Status $status"), "validityIndicator" to valid,
            "profileDate" to "2024-03-01", "profile" to mapOf("code" to profile, "label" to "Profile $profile"),
            "profileDescription" to "About $profile")

    /**
     * setClass fills the target component on the given intent, so callers pass only extras;
     * setup() then runs the activity up to resumed.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get()

    /** Idles the main looper until [done], the answers coming from the stand-in on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // The loop allows at most 100 rounds 50 ms apart, about five seconds. The condition is
        // checked after each idle, so tasks posted back to the main thread count.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    /**
     * Collects the text of every shown TextView under view, depth first in child order. Hidden
     * views and their subtrees add nothing, so a row reports only what is visible.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The main screen keeps its list in V0, and the other screens keep theirs in y0.
     */
    private fun Activity.list() = findViewById<RecyclerView>(if (this is InvestorProfileMainActivity) R.id.V0 else R.id.y0)

    /**
     * A RecyclerView creates its child views during layout. Measuring and laying it out 20000
     * pixels tall lets every row of these short lists be bound as a child before the rows are
     * read.
     */
    private fun Activity.rows(): List<View> = list().let { list ->
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        (0 until list.childCount).map(list::getChildAt)
    }

    @Test
    fun `the main screen shows the three questionnaires, updates them and opens one's detail`() {
        // QCF is valid while QR and QFD are not, and the header is expected to count those two as
        // to update. That gives a header plus one row per questionnaire: four items.
        backend.surveys["QCF"] = survey("03", true, "C2")
        backend.surveys["QR"] = survey("05", false, "R2")
        backend.surveys["QFD"] = survey("00", false)
        val activity = open(InvestorProfileMainActivity::class.java)
        waitFor { (activity.list().adapter?.itemCount ?: 0) == 4 }

        val rows = activity.rows().map(::texts)
        assertEquals(listOf("2 questionnaires to update"), rows[0])
        assertTrue(rows[1].containsAll(listOf("1. Financial knowledge", "Profile C2", "Profile of 01/03/2024", "Status 03", "About C2")))
        // QFD has an empty profile, so its description is built as About with nothing after it,
        // and no profile label or date is expected in its row.
        assertEquals(listOf("3. Sustainable finance", "Status 00", "About "), rows[3])
        assertEquals("Update 2 questionnaires", activity.findViewById<TextView>(R.id.i1).text)

        // Row 2 is QR. Clicking its m0 view is expected to start the detail screen with the risk
        // survey type and QR's profile code R2 as extras.
        activity.rows()[2].findViewById<View>(R.id.m0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(InvestorProfileDetailActivity::class.java.name, detail.component?.className)
        assertEquals(SurveyTypeData.RISK_QUESTIONNAIRE, detail.getSerializableExtra("INVESTOR_PROFILE_SURVEY_TYPE"))
        assertEquals("R2", detail.getStringExtra("INVESTOR_PROFILE_PROFILE_CODE"))

        // The update button is expected to start a web view on the surveys URL listing all three
        // types; the start is waited for rather than read at once.
        activity.findViewById<View>(R.id.i1).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith("/investorProfile/surveys?surveyTypes=QCF,QR,QFD"))
    }

    @Test
    fun `on a failed load, Retry reads the questionnaires again`() {
        // A validityIndicator given as a map instead of a boolean is expected to make the load
        // fail and show an error dialog.
        backend.surveys["QCF"] = mapOf("validityIndicator" to mapOf("not" to "a boolean"))
        val activity = open(InvestorProfileMainActivity::class.java)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The valid survey is set before Retry, so the reload succeeds. One questionnaire gives a
        // header plus one row: two items.
        backend.surveys["QCF"] = survey("03", true, "C2")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { (activity.list().adapter?.itemCount ?: 0) == 2 }
    }

    @Test
    fun `the update closes the main screen while a questionnaire waits for its signature`() {
        // With this single valid survey, the header is expected to say the questionnaires are up
        // to date. The update button should then finish the main screen instead of opening a web
        // view.
        backend.surveys["QCF"] = survey("01", true, "C2")
        val activity = open(InvestorProfileMainActivity::class.java)
        waitFor { (activity.list().adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Your questionnaires are up to date"), texts(activity.rows()[0]))

        activity.findViewById<View>(R.id.i1).performClick()
        waitFor { activity.isFinishing }
    }

    @Test
    fun `the detail lists the questionnaire's profiles with mine tagged, and its update opens the survey`() {
        // Opens the detail directly with the extras the main screen is expected to pass: the risk
        // questionnaire and profile R2.
        val intent = Intent().putExtra("INVESTOR_PROFILE_SURVEY_TYPE", SurveyTypeData.RISK_QUESTIONNAIRE)
            .putExtra("INVESTOR_PROFILE_PROFILE_CODE", "R2")
        val activity = open(InvestorProfileDetailActivity::class.java, intent)
        // Seven items are expected: a header at 0, a footer at 6, and profile rows between.
        waitFor { (activity.list().adapter?.itemCount ?: 0) == 7 }

        val rows = activity.rows().map(::texts)
        assertEquals(listOf("Risk profile", "Your profile: Balanced"), rows[0])
        // R2's row, Balanced, is the one tagged My profile, while Prudent at row 1 carries no tag.
        assertEquals(listOf("Balanced", "My profile", "You accept some risk for returns."), rows[2])
        assertEquals(listOf("Prudent", "You favour capital protection."), rows[1])
        assertEquals(listOf("Profiles are ranked from the most prudent."), rows[6])

        // h1 is expected both to start the web view for QR alone and to finish the detail screen.
        activity.findViewById<View>(R.id.h1).performClick()
        waitFor { activity.isFinishing }
        val web = shadowOf(activity).nextStartedActivity
        assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith("surveyTypes=QR"))
    }

    @Test
    fun `the overview opens the questionnaires, then lands on the summary read afresh`() {
        backend.surveys["QCF"] = survey("00", false)
        // The questionnaires are read once through the use case before the overview opens, so that
        // first read is already counted when the screen starts.
        val useCase = GlobalContext.get().get<fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase>()
        useCase.getQuestionnaires().blockingGet()
        val activity = open(InvestorProfileOverviewActivity::class.java)
        assertEquals("J0 M0 O0 K0", activity.findViewById<TextView>(R.id.c0).text)
        assertEquals(activity.getString(R.string.investor_profile_overview_button), activity.findViewById<TextView>(R.id.b0).text.toString())

        activity.findViewById<View>(R.id.b0).performClick()
        // The click is expected to show g0 and hide z before the web view is started for a result.
        assertTrue(activity.findViewById<View>(R.id.g0).isShown)
        assertFalse(activity.findViewById<View>(R.id.z).isShown)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val web = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith("/investorProfile/surveys?surveyTypes=QCF,QR,QFD"))

        // Any return from the web view counts as a finished survey.
        shadowOf(activity).receiveResult(web, Activity.RESULT_CANCELED, null)
        waitFor { activity.isFinishing }
        assertEquals(InvestorProfileMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A second read after the return brings the count to 2, which shows the earlier answer was
        // not simply reused.
        useCase.getQuestionnaires().blockingGet()
        assertEquals(2, backend.requestCount)
    }
}
