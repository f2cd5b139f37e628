/*
 * Checks the ECB result activity for a few outcome types. open() builds the activity from an
 * intent carrying the type's ordinal and an optional custom title, then idles the main looper.
 * Each test reads the shown title and which buttons are visible. It then leaves through a button
 * or the back press and compares the result code the activity set.
 */
package fr.lantabex.pulsar.cards

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.ui.ecb.resultdisplay.ECBResultActivity
import fr.lantabex.pulsar.cards.ui.ecb.resultdisplay.ECBResultEnum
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

/** The ECB result screen: the outcome shown for the type passed, and the result code each way out gives. */
@RunWith(RobolectricTestRunner::class)
class EcbResultJobTest {

    /**
     * Each built activity runs on the application Robolectric starts, and with it Koin. Stopping
     * Koin lets the next test start cleanly.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The type travels as its enum ordinal, so reordering ECBResultEnum changes which outcome
     * these extras select. title defaults to empty, and the first test then gets the type's
     * standard text.
     */
    private fun open(type: ECBResultEnum, title: String = "") = Robolectric.buildActivity(
        ECBResultActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ECBResultActivity::class.java)
            .putExtra("CARD_INTENT_ECB_RESULT_TYPE", type.ordinal)
            .putExtra("CARD_INTENT_ECB_CUSTOM_RESULT_TITLE", title)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun `a subscription with creation shows its outcome and continue gives 15`() {
        val activity = open(ECBResultEnum.SUBSCRIPTION_CREATION_SUCCESS)
        assertEquals(
            activity.getString(R.string.card_ecb_result_subscription_creation_success),
            activity.findViewById<TextView>(R.id.l5).text.toString()
        )
        // For this outcome, Q7 and t6 are hidden.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.Q7).visibility)
        assertEquals(View.GONE, activity.findViewById<MaterialButton>(R.id.t6).visibility)

        activity.findViewById<MaterialButton>(R.id.Y5).performClick()
        // Y5 sets result code 15 for this outcome and also finishes the activity.
        assertEquals(15, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a creation offers later, custom title wins, back gives 12 and the other outcomes their codes`() {
        val activity = open(ECBResultEnum.CREATION_SUCCESS, title = "My e-card")
        // A non-empty custom title replaces the outcome's standard text.
        assertEquals("My e-card", activity.findViewById<TextView>(R.id.l5).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<MaterialButton>(R.id.t6).visibility)
        // Back goes through the dispatcher, so any registered back callback runs and sets code 12.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(12, shadowOf(activity).resultCode)

        val unsubscribed = open(ECBResultEnum.UNSUBSCRIBE_SUCCESS)
        unsubscribed.findViewById<MaterialButton>(R.id.Y5).performClick()
        // The same button gives a different code for another outcome, so the code depends on the
        // type passed in.
        assertEquals(16, shadowOf(unsubscribed).resultCode)
    }
}
