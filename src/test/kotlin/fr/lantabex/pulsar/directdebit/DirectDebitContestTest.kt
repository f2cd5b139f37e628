/*
 * Tests contesting a received direct debit. The entry screen loads the debit's refund eligibility,
 * and that value decides the title, the mention, the cancel button, the illustration and where
 * confirm leads. The reason screen lets the user pick a reason and sends a refund request, which
 * the backend records in backend.refunds. It then shows a message dialog whose positive button
 * either opens the core mandate detail or asks again. Some tests drive the activities. Others take
 * the entry view model from Koin with the debit id and read its state and effects directly.
 */
package fr.lantabex.pulsar.directdebit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.contact.ui.common.ContactBaseActivity
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.CoreMandateDetailedInformationActivity
import fr.lantabex.pulsar.directdebit.ui.main.contest.DirectDebitContestEntryActivity
import fr.lantabex.pulsar.directdebit.ui.main.contest.DirectDebitContestEntryEffect
import fr.lantabex.pulsar.directdebit.ui.main.contest.DirectDebitContestEntryState
import fr.lantabex.pulsar.directdebit.ui.main.contest.DirectDebitContestEntryViewModel
import fr.lantabex.pulsar.directdebit.ui.main.contestreason.DirectDebitContestReasonActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Contest a received direct debit, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitContestTest {

    /**
     * Backend for each test; resources set under a path are served there, and refund requests land
     * in backend.refunds keyed by debit id.
     */
    @get:Rule
    val standIn = BackendRule()
    /**
     * Getters rather than stored values, so each read reaches the current test's rule, Koin
     * context and application.
     */
    private val backend get() = standIn.backend
    private val koin get() = GlobalContext.get()
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Every screen here reads the debit id from the "EXTRA_DIRECT_DEBIT_ID" extra; setup() runs
     * the activity up to resumed.
     */
    private fun <A : Activity> open(type: Class<A>, id: String) =
        Robolectric.buildActivity(type, Intent(context, type).putExtra("EXTRA_DIRECT_DEBIT_ID", id)).setup().get()

    @Test
    fun `a refundable direct debit is contested for a reason, then its mandate detail opens`() {
        backend.resources["/incomeDebiting/v1/incomeDebitings/D1/refundEligibility"] = eligibility("REFUNDABLE")
        // The debit names mandate M7 and account A1; these reappear as extras of the mandate
        // detail intent at the end of the test.
        backend.resources["/incomeDebiting/v1/incomeDebitings/D1"] = mapOf(
            "mandateId" to mapOf("id" to "M7"), "accountId" to mapOf("id" to "A1")
        )
        val entry = open(DirectDebitContestEntryActivity::class.java, "D1")
        val root = entry.window.decorView
        idleUntil { root.findText("This direct debit can be refunded") != null }
        assertTrue("The refund is subject to the creditor's agreement." in root.visibleTexts())
        root.findText("Contest")!!.performClick()
        // nextStartedActivity pops each intent, so the loop keeps the first non-null one in next.
        idleUntil { shadowOf(entry).nextStartedActivity?.also { next = it } != null }
        assertEquals(DirectDebitContestReasonActivity::class.java.name, next.component?.className)
        // The entry screen finishes itself once it hands over to the reason screen.
        assertTrue(entry.isFinishing)

        // Opens the reason screen with the id taken from the entry's intent, which checks that the
        // entry forwarded D1.
        val reason = open(DirectDebitContestReasonActivity::class.java, next.getStringExtra("EXTRA_DIRECT_DEBIT_ID")!!)
        val list = reason.findViewById<RecyclerView>(R.id.recyclerView)
        val confirm = reason.findViewById<Button>(R.id.confirmButton)
        idleUntil { list.findText("Disputed direct debit") != null }
        // Confirm stays disabled until a reason is selected.
        assertFalse(confirm.isEnabled)
        (list.findText("Disputed direct debit")!!.parent.parent as View).performClick()
        idleUntil { confirm.isEnabled }
        confirm.performClick()
        // A lambda, so each call looks the fragment up again; it only exists after confirm has
        // been handled.
        val dialog = { (reason as FragmentActivity).supportFragmentManager.findFragmentByTag("MessageDialogFragment") as? DialogFragment }
        idleUntil { dialog()?.dialog != null }
        // The chosen reason reaches the backend as "MD06", stored under D1.
        assertEquals("MD06", backend.refunds["D1"])
        assertTrue("c2" in dialog()!!.dialog!!.window!!.decorView.visibleTexts())

        (dialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button leads to the mandate detail for the debit's account and mandate.
        idleUntil { shadowOf(reason).nextStartedActivity?.also { next = it } != null }
        assertEquals(CoreMandateDetailedInformationActivity::class.java.name, next.component?.className)
        assertEquals("A1", next.getStringExtra(CoreMandateDetailedInformationActivity.EXTRA_ACCOUNT_ID))
        assertEquals("M7", next.getStringExtra(CoreMandateDetailedInformationActivity.EXTRA_MANDATE_ID))
    }

    /**
     * Shared by the idleUntil lambdas at 182 and 200; reading it before either assigns it throws.
     */
    private lateinit var next: Intent

    /**
     * The debit id reaches the view model as a Koin parameter, so only the id decides which
     * eligibility resource it loads.
     */
    private fun entryViewModel(id: String) = koin.get<DirectDebitContestEntryViewModel> { parametersOf(id) }

    /**
     * Calls start() and then waits until the state becomes ShowContent.
     */
    private fun DirectDebitContestEntryViewModel.content(): DirectDebitContestEntryState.ShowContent {
        start()
        idleUntil { state.value is DirectDebitContestEntryState.ShowContent }
        return state.value as DirectDebitContestEntryState.ShowContent
    }

    /**
     * nextEffect idles the main looper and then waits at most 5 seconds for the first emitted
     * effect.
     */
    private fun DirectDebitContestEntryViewModel.confirmEffect(): DirectDebitContestEntryEffect {
        onConfirmClicked()
        return nextEffect()
    }

    @Test
    fun `the eligibility decides the page, its mention, its cancel button and where confirm goes`() {
        // D2 is refundable with a condition and D3 is not refundable, so the two cases are checked
        // side by side.
        backend.resources["/incomeDebiting/v1/incomeDebitings/D2/refundEligibility"] = eligibility("REFUNDABLE_WITH_CONDITION")
        backend.resources["/incomeDebiting/v1/incomeDebitings/D3/refundEligibility"] = eligibility("NOT_REFUNDABLE")

        val conditional = entryViewModel("D2")
        val shown = conditional.content()
        // The conditional case swaps confirm for contacting an advisor and keeps the cancel button
        // and the eligible illustration.
        assertEquals("Contact my advisor", shown.confirmButtonTitle.interpret(context))
        assertTrue(shown.shouldDisplayCancelButton)
        assertEquals(R.drawable.direct_debit_contest_eligible_illustration, shown.illustration)
        assertEquals(DirectDebitContestEntryEffect.GoToContactAdvisor, conditional.confirmEffect())
        // On the screen, "Contact my advisor" opens the branch
        val entry = open(DirectDebitContestEntryActivity::class.java, "D2")
        idleUntil { entry.findViewById<Button>(R.id.confirm).text.toString() == "Contact my advisor" }
        entry.findViewById<View>(R.id.confirm).performClick()
        // peekNextStartedActivity does not consume the intent, so the next line still gets it.
        idleUntil { shadowOf(entry).peekNextStartedActivity() != null }
        assertEquals(ContactBaseActivity::class.java.name, shadowOf(entry).nextStartedActivity.component?.className)

        val refused = entryViewModel("D3")
        val page = refused.content()
        // The not-refundable page has no mention and no cancel button, and its confirm only closes
        // the screen.
        assertEquals("This direct debit cannot be refunded", page.title.interpret(context))
        assertNull(page.mention)
        assertFalse(page.shouldDisplayCancelButton)
        assertEquals(R.drawable.direct_debit_contest_ineligible_illustration, page.illustration)
        assertEquals(DirectDebitContestEntryEffect.Close, refused.confirmEffect())
    }

    @Test
    fun `an eligibility the server refuses shows its message on the error page, and confirm closes`() {
        // No resource is set for D4, so the backend answers with an error.
        val failed = entryViewModel("D4")
        val page = failed.content()
        assertEquals("Contest unavailable", page.title.interpret(context))
        // The server's message becomes the mention; the path in it carries the /bapi prefix the
        // app calls under.
        assertEquals("No resource at /bapi/incomeDebiting/v1/incomeDebitings/D4/refundEligibility", page.mention?.interpret(context))
        assertFalse(page.shouldDisplayCancelButton)
        assertEquals(DirectDebitContestEntryEffect.Close, failed.confirmEffect())
    }

    @Test
    fun `a refused refund request shows the error message, whose retry asks again`() {
        // With D5 not refundable, the refund request fails: the dialog shows "Z1" and no refund is
        // recorded.
        backend.resources["/incomeDebiting/v1/incomeDebitings/D5/refundEligibility"] = eligibility("NOT_REFUNDABLE")
        val reason = Robolectric.buildActivity(
            DirectDebitContestReasonActivity::class.java,
            Intent(context, DirectDebitContestReasonActivity::class.java).putExtra("EXTRA_DIRECT_DEBIT_ID", "D5")
        ).setup().get()
        val list = reason.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.findText("Unauthorised direct debit") != null }
        (list.findText("Unauthorised direct debit")!!.parent.parent as View).performClick()
        idleUntil { reason.findViewById<View>(R.id.confirmButton).isEnabled }
        reason.findViewById<View>(R.id.confirmButton).performClick()
        val dialog = { reason.supportFragmentManager.findFragmentByTag("MessageDialogFragment") as? DialogFragment }
        idleUntil { dialog()?.dialog != null }
        assertTrue("Z1" in dialog()!!.dialog!!.window!!.decorView.visibleTexts())
        assertTrue(backend.refunds.isEmpty())

        // Making D5 refundable before the retry lets the second request succeed; the positive
        // button sends the same reason again.
        backend.resources["/incomeDebiting/v1/incomeDebitings/D5/refundEligibility"] = eligibility("REFUNDABLE")
        (dialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { backend.refunds["D5"] != null }
        // The retried reason, "Unauthorised direct debit", is recorded as "MD01".
        assertEquals("MD01", backend.refunds["D5"])
    }
}
