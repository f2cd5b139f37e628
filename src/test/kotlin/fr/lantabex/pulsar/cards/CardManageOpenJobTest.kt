/*
 * Opens card management the way another module does: it dispatches CardManageEvent through the
 * Koin EventDispatcher with a callback that adds the fragment into a bare FragmentActivity.
 * openCardManage checks that the event was handled and checks the fragment's flags. It then polls
 * the fragment's RecyclerView until the adapter has rows. The tests register card resources on the
 * backend and read the rows by view id or text.
 */
package fr.lantabex.pulsar.cards

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.cards.ui.manage.CardManageFragment
import fr.lantabex.pulsar.sdk.dispatcher.EventDispatcher
import fr.lantabex.pulsar.sdk.dispatcher.events.CardManageEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import fr.lantabex.pulsar.cards.ui.outstandingamounts.CardOutstandingAmountsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens card [cardId]'s management as another module does, through [CardManageEvent], and waits for its rows. */
fun openCardManage(cardId: String): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // The callback stores the fragment, and the cast below needs it to have run before dispatch
    // returns.
    var shown: Fragment? = null
    val handled = GlobalContext.get().get<EventDispatcher>().dispatch(CardManageEvent(cardId) { fragment ->
        shown = fragment
        // commitNow adds the fragment synchronously, so its view exists once the callback ends.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    })
    assertTrue(handled)
    val fragment = shown as CardManageFragment
    // Opened this way, the fragment must carry the card id, with isFromExternal and isModal both
    // true.
    assertEquals(listOf(cardId, true, true), listOf(fragment.cardId, fragment.isFromExternal, fragment.isModal))
    // Runs up to 50 rounds with 100 ms sleeps. After that the activity is returned even with no
    // rows, and the caller's asserts fail instead.
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment's root view must be a RecyclerView, or the cast throws.
        if ((fragment.view as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount > 0) return activity
        Thread.sleep(100)
    }
    return activity
}

/** Another module opens a card's management through the event dispatcher. */
@RunWith(RobolectricTestRunner::class)
class CardManageOpenJobTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    @Test
    fun `a deferred card shows its outstanding amounts, an unknown card the contact row`() {
        // Debit type code "1", with two outstanding amounts, each with a period code, a negative
        // amount and an ISO date.
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews/C1"] = mapOf(
            "cardSynthesisView" to mapOf(
                "characteristics" to mapOf("maskedPan" to "XXXX1234", "debitType" to mapOf("code" to "1")),
                "outstandingAmounts" to listOf(
                    mapOf("periodCode" to "0", "amount" to mapOf("value" to -120.5, "currencyCode" to "EUR"), "date" to "2026-12-31"),
                    mapOf("periodCode" to "1", "amount" to mapOf("value" to -80.0, "currencyCode" to "EUR"), "date" to "2026-11-30")
                )
            )
        )
        val activity = openCardManage("C1")
        // Each ISO date is expected to show as day/month/year inside the outstanding-amount text.
        assertEquals(activity.getString(R.string.card_outstanding_amount_at_date, "31/12/2026"), activity.findViewById<TextView>(R.id.r0).text)
        assertEquals(activity.getString(R.string.card_outstanding_amount_at_date, "30/11/2026"), activity.findViewById<TextView>(R.id.o1).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.q1).visibility)
        // Walks up from the view, itself included, to the first one with a click listener and
        // clicks it.
        activity.findViewById<View>(R.id.q1).let { generateSequence(it) { v -> v.parent as? View }.first(View::hasOnClickListeners).performClick() }
        assertEquals(CardOutstandingAmountsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // C2 has no resource on the backend, and the screen is still expected to show r2.
        val unknown = openCardManage("C2")
        assertEquals(View.VISIBLE, unknown.findViewById<View>(R.id.r2).visibility)
    }

    @Test
    fun `an immediate-debit card shows the card, its account and its menu rows`() {
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews/C3"] = mapOf("cardSynthesisView" to mapOf(
            "characteristics" to mapOf("primaryAccountNumberMask" to "XXXX5678", "productLabel" to "Visa Classic", "debitType" to mapOf("code" to "0")),
            "cardHolder" to mapOf("cardHolderName" to "M DUPONT"),
            "accountCharacteristics" to mapOf("label" to "Current account", "accountId" to mapOf("id" to "FR76 0001"))
        ))
        // The content's first child is the fragment's RecyclerView.
        val list = openCardManage("C3").findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Measuring and laying out at an exact 1080 by 20000 pixels gives the list room to lay out
        // every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // The card, holder, account label and account id come first, followed by the menu rows in
        // this order.
        assertEquals(listOf("Visa Classic", "M DUPONT", "Current account", "FR76 0001", "Block my card", "Limits", "Secret code",
            "Insurance", "Benefits", "Visa benefits", "Service details"), list.visibleTexts())
    }
}
