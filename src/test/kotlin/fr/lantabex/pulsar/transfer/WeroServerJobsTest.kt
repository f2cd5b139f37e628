/*
 * Drives the opposition-right screen and the configuration screen, both of which call the backend
 * held by BackendRule through the app's Koin. The backend answers on its own thread, so settle
 * advances the main looper in steps and sleeps between them until a condition holds. texts
 * flattens the TextViews of a view tree, and list lays out a RecyclerView so its rows exist as
 * children. To make the deletion fail, the failure test points Koin's NETWORK_DOMAIN_PROPERTY at a
 * server already stopped, then back at the real one before Retry.
 */
package fr.lantabex.pulsar.transfer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.stubs.BackendStandIn
import fr.lantabex.pulsar.sdk.ui.utils.message.MessageDialogFragment
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.WeroOppositionRightActivity
import fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist.WeroConfigurationActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Wero screens that call the Wero server (its stand-in), as the Application's Koin joins them. */
@RunWith(RobolectricTestRunner::class)
class WeroServerJobsTest {

    @get:Rule
    val standIn = BackendRule()

    private val wero get() = standIn.backend.wero

    /** Idles the main looper until [done], the server answering on its own thread. */
    private fun settle(done: () -> Boolean) {
        // At most 100 rounds of 100 ms looper time and a 20 ms sleep, about 2 s of real time. When
        // done never holds it returns quietly and the following assertions fail instead.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Walks the tree depth first, so texts come in layout order. Views that are neither text nor
     * groups add nothing, and empty texts are removed from the whole list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotEmpty() }

    /**
     * RecyclerView adds child views only during layout, so measuring and laying it out in a 1080
     * by 1920 box binds the rows that fit, making childCount the number of rows shown.
     */
    private fun list(activity: Activity, id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).apply {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
    }

    /**
     * settle with a condition that never holds runs all 100 rounds, leaving the screen's startup
     * loading time to finish.
     */
    private fun opposition() = Robolectric.buildActivity(WeroOppositionRightActivity::class.java).setup().get()
        .also { settle { false } }

    /**
     * Null until the screen has added a MessageDialogFragment, which the tests use as the sign of
     * success.
     */
    private fun message(activity: WeroOppositionRightActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()

    @Test
    fun `once the consent is ticked, continuing deletes the contact as an opposition`() {
        val activity = opposition()
        val rows = list(activity, R.id.wero_opposition_right_content)
        // The content list shows five rows.
        assertEquals(5, rows.childCount)
        assertTrue("Right of opposition" in texts(rows))
        val consent = activity.findViewById<CheckBox>(R.id.wero_opposition_right_opt_in)
        val proceed = activity.findViewById<Button>(R.id.wero_opposition_right_continue)
        // Continue stays disabled until the consent box is ticked.
        assertFalse(proceed.isEnabled)
        consent.performClick()
        assertTrue(proceed.isEnabled)

        proceed.performClick()
        settle { message(activity) != null }
        // The backend records one contact deletion, made with true.
        assertEquals(listOf(true), wero.contactDeletions)
        val success = message(activity)!!.requireDialog() as AlertDialog
        assertTrue("Your opposition is recorded" in texts(success.window!!.decorView))
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles so the dismissal handler runs and finishes the screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // The screen finishes with RESULT_CANCELED even after success, which the settings screen
        // treats as done.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun `unticking the consent disables continue, and a failed deletion shows no success until Retry sends it again`() {
        val activity = opposition()
        val consent = activity.findViewById<CheckBox>(R.id.wero_opposition_right_opt_in)
        val proceed = activity.findViewById<Button>(R.id.wero_opposition_right_continue)
        consent.performClick()
        // A second click unticks the box, and continue must be disabled again.
        consent.performClick()
        assertFalse(proceed.isEnabled)

        consent.performClick()
        val koin = GlobalContext.get()
        // Starts a new backend only to take its URL and stops it at once, so requests to that
        // domain fail.
        koin.setProperty(NETWORK_DOMAIN_PROPERTY, BackendStandIn().run { start().also { stop() } })
        proceed.performClick()
        settle { ShadowDialog.getLatestDialog() != null }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        // The failure shows an error dialog with no success message, and no deletion reaches the
        // backend.
        assertNull(message(activity))
        assertTrue(wero.contactDeletions.isEmpty())

        // The real URL is restored before Retry, so the resent deletion succeeds.
        koin.setProperty(NETWORK_DOMAIN_PROPERTY, standIn.baseUrl)
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { message(activity) != null }
        assertEquals(listOf(true), wero.contactDeletions)
        assertTrue("Your opposition is recorded" in texts(message(activity)!!.requireDialog().window!!.decorView))
    }

    /**
     * An enrolled account as the backend returns it, with the holder label fixed.
     */
    private fun account(id: String, label: String, balance: Double) =
        mapOf("accountId" to id, "accountLabel" to label, "bankingClientLabel" to "M. Martin", "balance" to balance)

    private fun settings(): WeroConfigurationActivity {
        val activity = Robolectric.buildActivity(WeroConfigurationActivity::class.java).setup().get()
        // The description is filled only once the accounts have loaded, so waiting for it means
        // the list is ready.
        settle { activity.findViewById<TextView>(R.id.wero_configuration_disable_description).text.isNotEmpty() }
        return activity
    }

    @Test
    fun `the enrolled accounts are listed, with what the receiving account is`() {
        wero.enrolledAccounts += account("ACC1", "Compte courant", 1250.5)
        // A payment mean tied to ACC1, whose display digits appear in that account's row.
        wero.paymentMeans += mapOf("id" to "PM1", "paymentSourceId" to "ACC1", "externalId" to "EXT1", "paymentSourceDisplayDigits" to "•••• 1234")
        val activity = settings()

        val rows = list(activity, R.id.wero_configuration_accounts)
        assertEquals(1, rows.childCount)
        val row = texts(rows.getChildAt(0))
        // Each row starts with the account label, the masked digits and the holder.
        assertEquals(listOf("Compte courant", "•••• 1234", "M. Martin"), row.take(3))
        // With a single account the description uses the singular.
        assertEquals(
            "Your account will no longer receive Wero payments.",
            activity.findViewById<TextView>(R.id.wero_configuration_disable_description).text
        )

        // The info control opens a dialog.
        activity.findViewById<View>(R.id.wero_configuration_account_info).performClick()
        settle { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun `several accounts change the deactivation text, and deactivating closes the settings only once done`() {
        wero.enrolledAccounts += account("ACC1", "Compte courant", 10.0)
        wero.enrolledAccounts += account("ACC2", "Compte joint", -5.0)
        val activity = settings()
        assertEquals(2, list(activity, R.id.wero_configuration_accounts).childCount)
        // With two accounts the description uses the plural.
        assertEquals(
            "Your accounts will no longer receive Wero payments.",
            activity.findViewById<TextView>(R.id.wero_configuration_disable_description).text
        )

        activity.findViewById<View>(R.id.wero_configuration_disable).performClick()
        val back = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WeroOppositionRightActivity::class.java.name, back.intent.component?.className)
        // A result of 102 from the opposition screen leaves the settings open.
        shadowOf(activity).receiveResult(back.intent, 102, null)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.wero_configuration_disable).performClick()
        // RESULT_CANCELED, as the opposition screen returns after success, closes the settings
        // with RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
