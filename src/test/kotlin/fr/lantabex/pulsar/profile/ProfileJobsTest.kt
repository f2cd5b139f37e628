/*
 * Checks, under Robolectric with the app's Koin graph, two things. First, the profile SDK use case
 * reading investor questionnaires from the rule's backend. Second, the InterstitialManager turning
 * notifications into interstitial fragments. Each test replaces the manager's display callback:
 * either it collects built fragments, or it commits each one into a HostActivity's content and
 * records it in shown, which views(), button() and switches() then search. Submitting every type
 * and dismissing once per type is expected to yield one fragment per type, in submission order.
 */
package fr.lantabex.pulsar.profile

import fr.lantabex.pulsar.app.BackendRule
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import fr.lantabex.pulsar.profile.ui.interstitial.agsle.AgsleInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.lep.LepInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.migrationcyberei.CyberEiMigrationInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.optin.OptInInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.orphancnp.OrphanCnpInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.residencytax.ResidencyTaxInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.residencytaxminor.ResidencyTaxMinorInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.rgpd.ConsentRgpdInterstitialFragment
import fr.lantabex.pulsar.profile.ui.interstitial.taxnotice.TaxNoticeInterstitialFragment
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.SurveyStatus
import fr.lantabex.pulsar.profilesdk.domain.model.investorprofile.SurveyType
import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.sdk.configuration.interstitials.NotificationTypeEnum
import fr.lantabex.pulsar.sdk.domain.interstitial.InterstitialManager
import fr.lantabex.pulsar.sdk.domain.interstitial.Notification
import fr.lantabex.pulsar.sdk.ui.HostActivity
import fr.lantabex.pulsar.ui.widget.SafeSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import fr.lantabex.pulsar.profile.ui.interstitial.review.v1.ReviewInterstitialFragment as ReviewV1Fragment
import fr.lantabex.pulsar.profile.ui.interstitial.review.v2.ReviewInterstitialFragment as ReviewV2Fragment

/** The investor surveys and the interstitials as the Application's Koin joins them. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @get:Rule
    val standIn = BackendRule(keyStore = true)
    private val backend get() = standIn.backend
    /**
     * These are getters, so each use looks up the current Koin context instead of one captured
     * when the test object was built.
     */
    private val koin get() = GlobalContext.get()
    private val manager get() = koin.get<InterstitialManager>()
    /**
     * The fragment last passed to the display callback set in host(); it becomes null when the
     * manager displays nothing.
     */
    private var shown: Fragment? = null

    /**
     * Same map shape as the backend serves, without the description. Labels echo the codes, for
     * example S03 for status 03.
     */
    private fun survey(status: String, valid: Boolean, profile: String = "") =
        mapOf("surveyStatus" to mapOf("code" to status, "shortLabel" to "S$status"), "validityIndicator" to valid,
            "profileDate" to "2024-03-01", "profile" to mapOf("code" to profile, "label" to "P$profile"))

    @Test
    fun `the three questionnaires are read from the server, and again once the update is prepared`() {
        backend.surveys["QCF"] = survey("03", true, "C2")
        backend.surveys["QR"] = survey("01", false)
        backend.surveys["QFD"] = survey("00", false)
        val useCase = koin.get<ProfileSdkUseCase>()

        // The returned order is expected to follow SurveyType.entries, with QCF and its profile C2
        // first.
        val questionnaires = useCase.getQuestionnaires().blockingGet()
        assertEquals(SurveyType.entries, questionnaires.map { it.surveyType })
        assertEquals(listOf(true, false, false), questionnaires.map { it.isValid })
        assertEquals("C2", questionnaires[0].profile.code)
        // Only QCF is valid, and no update is expected to be allowed. The request count of 1 shows
        // both calls were served by a single server read.
        assertFalse(useCase.isSurveyUpdateAllowed().blockingGet())
        assertEquals(1, backend.requestCount)

        backend.surveys["QR"] = survey("03", true, "R1")
        // After QR changes on the server, prepareSurveyUpdate is expected to make the next read
        // fetch again. The count rises to 2, QR reads as VALIDATED, and updates become allowed.
        useCase.prepareSurveyUpdate()
        assertEquals(SurveyStatus.VALIDATED, useCase.getQuestionnaires().blockingGet()[1].surveyStatus.status)
        assertTrue(useCase.isSurveyUpdateAllowed().blockingGet())
        assertEquals(2, backend.requestCount)
        assertTrue(useCase.getUpdateSurveysUrl("QR").endsWith("/investorProfile/surveys?surveyTypes=QR"))
    }

    @Test
    fun `a notification of each type reaches its handler, which builds its interstitial`() {
        // Each notification type maps to the fragment class its handler is expected to build.
        // Several types share a class, such as the three Cyber EI types and the two RGPD consents.
        val expected = mapOf(
            NotificationTypeEnum.AGSLE_INTERSTITIAL_TYPE to AgsleInterstitialFragment::class,
            NotificationTypeEnum.LEP_INTERSTITIAL_TYPE to LepInterstitialFragment::class,
            NotificationTypeEnum.MIGRATION_CYBER_EI_TYPE to CyberEiMigrationInterstitialFragment::class,
            NotificationTypeEnum.MANDATORY_MIGRATION_CYBER_EI_TYPE to CyberEiMigrationInterstitialFragment::class,
            NotificationTypeEnum.MANDATORY_SIGNATURE_CYBER_EI_TYPE to CyberEiMigrationInterstitialFragment::class,
            NotificationTypeEnum.OPT_IN_INTERSTITIAL_TYPE to OptInInterstitialFragment::class,
            NotificationTypeEnum.ORPHAN_CNP_TYPE to OrphanCnpInterstitialFragment::class,
            NotificationTypeEnum.RESIDENCY_TAX_INTERSTITIAL_TYPE to ResidencyTaxInterstitialFragment::class,
            NotificationTypeEnum.RESIDENCY_TAX_MINOR_INTERSTITIAL_TYPE to ResidencyTaxMinorInterstitialFragment::class,
            NotificationTypeEnum.CONSENT_RGPD_PAYMENT_INTERSTITIAL_TYPE to ConsentRgpdInterstitialFragment::class,
            NotificationTypeEnum.CONSENT_RGPD_RECEIPTS_INTERSTITIAL_TYPE to ConsentRgpdInterstitialFragment::class,
            NotificationTypeEnum.TAX_NOTICE_INTERSTITIAL_TYPE to TaxNoticeInterstitialFragment::class,
            NotificationTypeEnum.REVIEW_INTERSTITIAL_TYPE to ReviewV1Fragment::class,
            NotificationTypeEnum.REVIEW_EI_INTERSTITIAL_TYPE to ReviewV2Fragment::class,
            NotificationTypeEnum.REVIEW_TARGET_INTERSTITIAL_TYPE to ReviewV2Fragment::class,
        )
        val built = mutableListOf<Fragment>()
        // it?.let skips null displays, so only fragments actually built are collected.
        manager.display = { it?.let(built::add) }
        // Ids are kept distinct per type by building each one from the type's code.
        manager.submit(expected.keys.map { Notification.Interstitial("n-${it.code}", it) })
        repeat(expected.size) { manager.dismiss() }

        assertEquals(expected.values.toList(), built.map { it::class })
    }

    /**
     * Starts a HostActivity and makes the manager commit each displayed fragment synchronously
     * into its content view. It then submits one notification with the given parameters, and
     * idling the main looper lets any posted display run before the caller inspects shown.
     */
    private fun host(type: NotificationTypeEnum, parameters: Map<String, Any?> = emptyMap()): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        manager.display = { fragment ->
            shown = fragment
            fragment?.let { activity.supportFragmentManager.commitNow { replace(android.R.id.content, it) } }
        }
        manager.submit(listOf(Notification.Interstitial("n1", type, parameters)))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Walks the shown fragment's view tree breadth first: each step maps the current level to all
     * children of its ViewGroups, and takeIf ends the sequence at the first empty level.
     */
    private fun views() = generateSequence(listOf(shown!!.requireView())) { views ->
        views.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
            .takeIf { it.isNotEmpty() }
    }.flatten()

    /**
     * first throws NoSuchElementException when no button has the label, which the Cyber EI test
     * relies on.
     */
    private fun button(label: String) = views().filterIsInstance<Button>().first { it.text == label }

    /** The shown interstitial laid out as on screen, then its switches' texts and states. */
    private fun switches() = shown!!.requireView().let { view ->
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1080, view.measuredHeight)
        views().filterIsInstance<SafeSwitch>().map { it.text.toString() to it.isChecked }.toList()
    }

    @Test
    fun `the opt-in and data consent interstitials lay out their switches`() {
        // The test expects mailOptIn true to check the e-mail switch and smsOptIn no to leave the
        // SMS switch off.
        host(NotificationTypeEnum.OPT_IN_INTERSTITIAL_TYPE, mapOf("mailOptIn" to "true", "smsOptIn" to "no"))
        assertEquals(listOf("By e-mail" to true, "By SMS" to false), switches())
        manager.dismiss()
        host(NotificationTypeEnum.CONSENT_RGPD_PAYMENT_INTERSTITIAL_TYPE)
        // With no parameters, the single consent switch is expected off.
        assertEquals(listOf("I agree" to false), switches())
    }

    @Test
    fun `the orphan CNP interstitial shows its text and closes through the manager`() {
        host(NotificationTypeEnum.ORPHAN_CNP_TYPE)
        val view = shown!!.requireView()
        assertTrue(view.findViewById<TextView>(R.id.S).text.contains("no longer linked"))

        // g1 is expected to close through the manager: after idling, display has been called with
        // null and the manager holds no current notification.
        view.findViewById<Button>(R.id.g1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown)
        assertNull(manager.current)
    }

    @Test
    fun `a plain interstitial's validation completes it, while later shows it again next time`() {
        // Both parameters are expected in the body text: the year and the estimated closing date.
        host(NotificationTypeEnum.LEP_INTERSTITIAL_TYPE, mapOf("AnneeJustif1" to "2023", "DateClotureEstimee" to "31/12/2025"))
        val body = shown!!.requireView().findViewById<TextView>(R.id.interstitial_body).text
        assertTrue(body.contains("2023") && body.contains("31/12/2025"))

        // Later is expected to clear the screen without completing, so resubmitting n1 shows it
        // again. Continue is expected to complete it, so a third submit of n1 shows nothing.
        button("Later").performClick()
        assertNull(shown)
        manager.submit(listOf(Notification.Interstitial("n1", NotificationTypeEnum.LEP_INTERSTITIAL_TYPE)))
        shadowOf(Looper.getMainLooper()).idle()
        button("Continue").performClick()
        assertNull(shown)
        manager.submit(listOf(Notification.Interstitial("n1", NotificationTypeEnum.LEP_INTERSTITIAL_TYPE)))
        assertNull(shown)
    }

    @Test
    fun `a mandatory Cyber EI interstitial can't be put off, nor left with back`() {
        val activity = host(NotificationTypeEnum.MANDATORY_SIGNATURE_CYBER_EI_TYPE)
        // button() throws when no Later button exists, so a failure here means the mandatory
        // interstitial offers none.
        assertTrue(runCatching { button("Later") }.isFailure)
        // Back is expected to be absorbed: the activity stays open and n1 remains the manager's
        // current notification.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals("n1", manager.current?.id)
    }
}
