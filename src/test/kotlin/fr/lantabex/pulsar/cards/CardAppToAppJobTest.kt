/*
 * Runs the app-to-app card enrolment screen from a wallet's intent to its result. The payload JSON
 * goes Base64-encoded into EXTRA_TEXT, and the backend lists two cards and an active SecurPass
 * status. The test taps through each step, waiting with waitFor so every tap lands on a view
 * already shown. It ends by checking the activity result and the wallet token recorded for the
 * matched card.
 */
package fr.lantabex.pulsar.cards

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.cards.ui.apptoapp.CardAppToAppEnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * The wallet calls the app with its payload; the matching card shows, then the Google
 * steps, the confirmation enrols the card, and the approval goes back to the wallet.
 */
@RunWith(RobolectricTestRunner::class)
class CardAppToAppJobTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    /**
     * Runs up to 100 rounds, each running the due main-looper tasks and then sleeping 50 ms, about
     * 5 s in all. It returns once the view exists and isShown, which requires the view and all its
     * ancestors to be visible and attached. Otherwise it fails, naming the resource.
     */
    private fun Activity.waitFor(id: Int): View {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            Thread.sleep(50)
        }
        error("${resources.getResourceName(id)} not shown")
    }

    @Test
    fun `a Google Pay call with an active SecurPass goes through the steps, enrols the card and returns approved`() {
        // Only the first card ends with the payload's panLast4 "1234", so it is the one shown and
        // enrolled.
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews"] = mapOf("items" to listOf(
            card("C1", "XXXXXXXXXXXX1234", "M DUPONT"),
            card("C2", "XXXXXXXXXXXX9876", "MME DUPONT")
        ))
        backend.resources["/authenticationFactor/v1/securPass/securPassCheckStatus"] = mapOf("securPassStatus" to mapOf("code" to "ACTIVE"))
        val payload = """{"panReferenceID":"P1","tokenRequestorID":"40010030273","tokenReferenceID":"T1","panLast4":"1234",""" +
            """"deviceID":"D1","walletAccountID":"W1"}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), CardAppToAppEnrollmentActivity::class.java)
            .putExtra(Intent.EXTRA_TEXT, Base64.getEncoder().encodeToString(payload.toByteArray()))
        val activity = Robolectric.buildActivity(CardAppToAppEnrollmentActivity::class.java, intent).setup().get()

        assertEquals("M DUPONT", (activity.waitFor(R.id.card_item_holder) as TextView).text)
        // Only the last seven characters are compared, so whatever masking precedes them does not
        // matter.
        assertEquals("XXX1234", (activity.findViewById<TextView>(R.id.card_item_pan)).text.takeLast(7))
        assertEquals(activity.getString(R.string.card_app_to_app_verification_title, "Google Pay"), activity.findViewById<TextView>(R.id.z).text)

        activity.findViewById<View>(R.id.m2).performClick()
        activity.waitFor(R.id.x5)
        activity.findViewById<View>(R.id.t5).performClick()
        activity.waitFor(R.id.a6)
        assertEquals(null, activity.findViewById<View>(R.id.x5))
        activity.findViewById<View>(R.id.t5).performClick()
        // waitFor returns the view, so the wait and the tap fit on one line.
        activity.waitFor(R.id.m).performClick()
        activity.waitFor(R.id.card_app_to_app_confirmation_button).performClick()
        // The screen finishes after the confirmation's work, so the test polls up to 100 times
        // with 50 ms sleeps.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("approved", shadowOf(activity).resultIntent.getStringExtra("BANKING_APP_ACTIVATION_RESPONSE"))
        // The requestor id arrives in the payload as a string and is expected to be stored as a
        // Long. 40010030273 exceeds Int's maximum of 2147483647.
        assertEquals(listOf(mapOf("tokenReferenceId" to "T1", "tokenRequestorId" to 40010030273L)), backend.bapiServices.walletTokens["C1"])
    }

    private fun card(id: String, pan: String, holder: String) = mapOf(
        "cardSynthesisViewIdentification" to mapOf("cardId" to id),
        "cardSynthesisViewIdentity" to mapOf("primaryAccountNumberMask" to pan, "cardHolderName" to holder)
    )
}
