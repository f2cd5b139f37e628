/*
 * Exercises Wero enrolment activities built straight from intents, and the life-insurance transfer
 * composables hosted in ComposeHost. View screens are read through rows, which lays out the
 * RecyclerView so its children exist, and texts, which gathers the non-empty TextView texts under
 * one child. Navigation is checked through the shadow's next started-for-result intent. Results
 * are fed back with receiveResult, where code 102 keeps the calling screen open. The information
 * screen is built from status and flag extras and read and clicked by the literal texts its
 * Compose tree shows.
 */
package fr.lantabex.pulsar.transfer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.compose.ComposeHost
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceScreenContent
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceScreenEmpty
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceScreenError
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceScreenRetry
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactconfirmation.WeroContactConfirmationActivity
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.contactselection.WeroContactSelectionActivity
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.information.WeroInformationActivity
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.WeroOppositionRightActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Wero enrolment screens that need no server, and the life-insurance transfer screen. */
@RunWith(RobolectricTestRunner::class)
class WeroEnrolmentScreensTest {

    /**
     * Installed for every test in the class, though the tests below never read it.
     */
    @get:Rule
    val standIn = BackendRule()

    /**
     * The reception flag is set to true so the first test can check it is forwarded to the
     * confirmation.
     */
    private fun contactSelection(): WeroContactSelectionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WeroContactSelectionActivity::class.java)
            .putExtra("TRANSFER_WERO_ENABLE_RECEPTION_ON_NEW_ACCOUNT", true)
        return Robolectric.buildActivity(WeroContactSelectionActivity::class.java, intent).setup().get()
    }

    /**
     * Without a layout pass the RecyclerView has no children, and getChildAt would return null.
     * Measuring with unspecified specs (0) and laying out at 1080 by 1920 creates the rows.
     */
    private fun rows(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.A3).apply {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
    }

    /**
     * Walks the row breadth-first: each level is the children of the previous level's view groups,
     * and ifEmpty returning null ends the sequence. Flattening all levels collects every TextView
     * under the row, shallowest first, and drops empty texts. The header row, for example, yields
     * its title then its subtitle.
     */
    private fun RecyclerView.texts(position: Int): List<String> =
        generateSequence(listOf(getChildAt(position))) { level ->
            level.flatMap { view -> (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }.toList()

    @Test
    fun `the e-mail entry opens its confirmation with the reception flag`() {
        val activity = contactSelection()
        val list = rows(activity)
        // Child 0 is the header, child 1 the phone entry and child 2 the e-mail entry clicked
        // below.
        assertEquals(listOf("How will people reach you?", "Choose the contact means linked to Wero"), list.texts(0))
        assertEquals(listOf("Phone number"), list.texts(1))

        list.getChildAt(2).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WeroContactConfirmationActivity::class.java.name, started.component?.className)
        // The defaults are the opposite of the expected values, so an extra that is missing fails
        // the assertion.
        assertFalse(started.getBooleanExtra("TRANSFER_WERO_IS_PHONE_SELECTED", true))
        assertTrue(started.getBooleanExtra("TRANSFER_WERO_ENABLE_RECEPTION_ON_NEW_ACCOUNT", false))
    }

    @Test
    fun `the contact choice stays open only when its confirmation answers 102, and back closes it cancelled`() {
        val activity = contactSelection()
        val list = rows(activity)
        // The phone entry is answered with 102 and the screen stays; the e-mail entry is then
        // answered RESULT_OK and the screen finishes.
        list.getChildAt(1).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertTrue(request.intent.getBooleanExtra("TRANSFER_WERO_IS_PHONE_SELECTED", false))
        shadowOf(activity).receiveResult(request.intent, 102, null)
        assertFalse(activity.isFinishing)
        list.getChildAt(2).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)

        // A fresh instance, since the first one is already finishing.
        val other = contactSelection()
        other.onBackPressedDispatcher.onBackPressed()
        assertTrue(other.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)

        // Built from the exact intent captured for the phone entry, so its first content child
        // reads "Phone number". Its back press answers 102, the code shown above to keep the
        // selection open.
        val confirmation = Robolectric.buildActivity(WeroContactConfirmationActivity::class.java, request.intent).setup().get()
        assertEquals("Phone number", (confirmation.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
        confirmation.onBackPressedDispatcher.onBackPressed()
        assertEquals(102, shadowOf(confirmation).resultCode)
    }

    /**
     * Returns the activity, for shadow checks on navigation and finishing, paired with a
     * ComposeHost over it for reading and clicking nodes.
     */
    private fun information(status: String, mail: Boolean, oppositionRight: Boolean): Pair<Activity, ComposeHost> {
        val intent = Intent(RuntimeEnvironment.getApplication(), WeroInformationActivity::class.java)
            .putExtra("TRANSFER_WERO_ENROLLMENT_STATUS", status)
            .putExtra("TRANSFER_WERO_IS_MAIL_ENROLLMENT_ACTIVE", mail)
            .putExtra("TRANSFER_WERO_IS_OPPOSITION_RIGHT_ACTIVE", oppositionRight)
        val activity = Robolectric.buildActivity(WeroInformationActivity::class.java, intent).setup().get()
        return activity to ComposeHost(activity)
    }

    @Test
    fun `the active enrolment with mail goes on to the contact choice, and the cross closes`() {
        val (activity, screen) = information("ACTIVE", mail = true, oppositionRight = true)
        val texts = screen.texts()
        assertTrue(listOf("J9", "Z4", "n5", "o5", "p5", "b8 %1\$s", "d8", "f8", "G5").all { it in texts })
        // With status ACTIVE, these texts shown on the PASSIVE or ALREADY_ENROLLED screens below
        // must be absent.
        assertFalse("m5" in texts || "e7" in texts || "i" in texts)
        screen.click(screen.node("G5"))
        assertEquals(WeroContactSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        screen.click(screen.node("Close"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the refusal opens the opposition right only where it is active, and validating without mail ends the enrolment`() {
        // With status PASSIVE and the opposition right active, "e7" opens the opposition right
        // screen. A 102 answer keeps this screen open, and "H5" then finishes it with RESULT_OK
        // while mail enrolment is off.
        val (passive, screen) = information("PASSIVE", mail = false, oppositionRight = true)
        assertTrue(listOf("m5", "e5", "H5").all { it in screen.texts() })
        screen.click(screen.node("e7"))
        val opposition = shadowOf(passive).nextStartedActivityForResult.intent
        assertEquals(WeroOppositionRightActivity::class.java.name, opposition.component?.className)
        shadowOf(passive).receiveResult(opposition, 102, null)
        assertFalse(passive.isFinishing)
        screen.click(screen.node("H5"))
        assertTrue(passive.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(passive).resultCode)

        // ALREADY_ENROLLED with both flags off shows another text set, and its "i" node alone
        // finishes the screen.
        val (enrolled, transfer) = information("ALREADY_ENROLLED", mail = false, oppositionRight = false)
        assertTrue(listOf("u8", "t8", "s8").all { it in transfer.texts() })
        transfer.click(transfer.node("i"))
        assertTrue(enrolled.isFinishing)
    }

    @Test
    fun `the life insurance transfer content lists the contracts under the screen's title`() {
        val host = ComposeHost { TransferLifeInsuranceScreenContent() }
        assertEquals(
            listOf("Life insurance 1", "12,500.00 €", "Life insurance 2", "3,200.00 €", "Life insurance transfer"),
            host.texts()
        )
        // texts() lists the title last, yet the bounds show it is drawn above the first contract.
        assertTrue(host.node("Life insurance 1").boundsInRoot.top >= host.node("Life insurance transfer").boundsInRoot.bottom)
    }

    @Test
    fun `the error, retry and empty states show their message and only their buttons`() {
        val error = ComposeHost { TransferLifeInsuranceScreenError() }
        assertTrue("The contracts could not be loaded" in error.texts())
        val retry = ComposeHost { TransferLifeInsuranceScreenRetry() }
        assertTrue(listOf("The contracts are not available for now", "Retry", "Back").all { it in retry.texts() })
        // The empty state shows exactly its message and the title, with no contract rows.
        val empty = ComposeHost { TransferLifeInsuranceScreenEmpty() }
        assertEquals(listOf("No life insurance contract can receive a transfer", "Life insurance transfer"), empty.texts())
        // Each state's top bar has its back and close buttons; the error adds Close, the retry Retry and Back.
        assertEquals(listOf(3, 4, 2), listOf(error, retry, empty).map { it.clickables().size })
    }
}
