/*
 * Opens the card-management screen for a card, lays out its menu and taps the Visa benefits row.
 * The activity that row starts is then built from the started intent. Its list is fed from the
 * static benefits file served by BackendRule, so the test waits for the adapter to fill and lays
 * the list out. It then checks the title row, followed by each benefit's description and its
 * disclaimer, in file order.
 */
package fr.lantabex.pulsar.cards

import fr.lantabex.pulsar.app.BackendRule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.ui.visabenefits.CardVisaBenefitsActivity
import fr.lantabex.pulsar.directdebit.findText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card management's Visa benefits row opens the benefits of the static file, each with its disclaimer, under the title. */
@RunWith(RobolectricTestRunner::class)
class CardVisaBenefitsJobTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    @Test
    fun `the Visa benefits row opens the benefits of the file with their disclaimers`() {
        // The static file is a list of entries, each with a description and a disclaimer, served
        // under this path.
        backend.riaFiles["cards/promo_benefits.json"] = listOf(
            mapOf("description" to "Travel insurance", "disclaimer" to "Under conditions"),
            mapOf("description" to "Concierge", "disclaimer" to "Premier cards only")
        )
        // The card must exist for the management screen to build its menu. Debit code "0" is the
        // only characteristic given.
        backend.resources["/cardSynthesisView/v1/cardSynthesisViews/C1"] = mapOf("cardSynthesisView" to mapOf("characteristics" to mapOf("debitType" to mapOf("code" to "0"))))
        val manage = openCardManage("C1")
        val menu = manage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The menu is given an exact 20000 px height so every row, down to the Visa benefits one,
        // is laid out and can be found by its text.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 20000)
        menu.findText("Visa benefits")!!.performClick()
        // The tap only records a start intent in Robolectric, so the benefits activity is built
        // from that intent next.
        val started = shadowOf(manage).nextStartedActivity
        assertEquals(CardVisaBenefitsActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(CardVisaBenefitsActivity::class.java, started).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.card_visa_benefits_list)
        // The list fills asynchronously: the main looper is idled up to 50 times, with 100 ms
        // sleeps, until the adapter has items.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount > 0) return@repeat
            Thread.sleep(100)
        }
        // Measuring and laying out creates the row views that childCount and getChildAt read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        // Every row of the benefits list is a TextView, so each child is cast and read directly.
        val texts = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(
            listOf(activity.getString(R.string.card_visa_benefits_title), "Travel insurance", "Under conditions", "Concierge", "Premier cards only"),
            texts
        )
    }
}
