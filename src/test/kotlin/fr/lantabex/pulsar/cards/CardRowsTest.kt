/*
 * Binds two card status tags and the e-card entry through one GenericRecyclerViewAdapter inside a
 * RecyclerView in a plain Activity. It lays the list out at a fixed size so the three children
 * exist, then reads each bound view. The test checks the status row's root Tag text and style, and
 * the entry's two texts against their string resources. Two clicks are made on the entry, and the
 * callback must be counted once.
 */
package fr.lantabex.pulsar.cards

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.cards.ui.manage.carousel.CardStatusAdapter
import fr.lantabex.pulsar.cards.ui.manage.carousel.CardStatusModel
import fr.lantabex.pulsar.cards.ui.manage.list.adapter.CardManageListModel
import fr.lantabex.pulsar.cards.ui.manage.list.adapter.ECBAddCardAdapter
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.widget.Tag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The card status tag and the e-card entry rows bind their models on their layouts. */
@RunWith(RobolectricTestRunner::class)
class CardRowsTest {

    /**
     * Robolectric starts the application, and with it Koin, for each test. Stopping Koin
     * afterwards lets the next test start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the status tag takes its label and style, the e-card entry its texts and one click for the whole card`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicks = 0
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The adapter takes the item adapters in list order, so child 0 is the blocked tag,
            // child 1 the active one, and child 2 the e-card entry.
            adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>(listOf(
                CardStatusAdapter(CardStatusModel("Blocked".toStringFactory(), Tag.Style.ERROR)),
                CardStatusAdapter(CardStatusModel("Active".toStringFactory())),
                ECBAddCardAdapter(CardManageListModel.ECBAddCard) { clicks++ }
            ))
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        // A spec of 0 means UNSPECIFIED with size 0, so rows take their natural height within the
        // exact 1080 px width. The layout that follows creates the children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 3000)

        // The status item's root view is the Tag itself, so the child is cast directly rather than
        // searched.
        val blocked = list.getChildAt(0) as Tag
        assertEquals("Blocked" to Tag.Style.ERROR, blocked.text.toString() to blocked.style)
        // A CardStatusModel built without a style gives NORMAL.
        assertEquals(Tag.Style.NORMAL, (list.getChildAt(1) as Tag).style)
        val entry = list.getChildAt(2)
        assertEquals(
            listOf(activity.getString(R.string.v6), activity.getString(R.string.w6)),
            listOf(R.id.k, R.id.l).map { entry.findViewById<TextView>(it).text.toString() }
        )
        // Of these two clicks, only one must reach the callback; the test name ties it to the
        // whole card.
        entry.findViewById<View>(R.id.k).performClick()
        entry.performClick()
        assertEquals(1, clicks)
    }
}
