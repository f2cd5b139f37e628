/*
 * Robolectric tests that lay out RecyclerViews built on the app's generic item adapters, then
 * check the views each row binds. The laidOut helper gives a list a linear layout manager if it
 * has none, sets the adapter, and measures and lays it out at a fixed 1080 by 4000 pixels, so
 * every row becomes a view holder. The row helper then reads those rows back by adapter position.
 * Further tests cover the summary block decoration offsets, the next-page request of a paginated
 * list, the throttled click and a switch set from code. Koin is stopped after every test.
 */
package fr.lantabex.pulsar.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.adapters.GenericMessageError
import fr.lantabex.pulsar.ui.adapters.GenericMessageItemAdapter
import fr.lantabex.pulsar.ui.adapters.InfoBoxData
import fr.lantabex.pulsar.ui.adapters.InfoBoxItemAdapter
import fr.lantabex.pulsar.ui.adapters.PaginationLoaderItemAdapter
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.SectionItemAdapter
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import fr.lantabex.pulsar.ui.adapters.TextItemAdapter
import fr.lantabex.pulsar.ui.adapters.TileLabelDetailPictoAdapterData
import fr.lantabex.pulsar.ui.adapters.TileLabelDetailPictoItemAdapter
import fr.lantabex.pulsar.ui.databinding.GenericMessageBinding
import fr.lantabex.pulsar.ui.databinding.ListItemInfoBoxBinding
import fr.lantabex.pulsar.ui.databinding.ListItemSummaryBlockBinding
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchBinding
import fr.lantabex.pulsar.ui.databinding.ListItemTileLabelDetailPictoBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.GroupableRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Grouping
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView
import fr.lantabex.pulsar.ui.utils.addThrottledClickListener
import fr.lantabex.pulsar.ui.widget.summaryblock.adapter.SummaryBlockAdapter
import fr.lantabex.pulsar.ui.widget.summaryblock.adapter.SummaryBlockData
import fr.lantabex.pulsar.ui.widget.summaryblock.itemdecorator.SummaryBlockGroupableItemDecorator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GenericListTest {

    /**
     * The Robolectric application is wrapped in R.style.Theme_Pulsar, so layouts inflated from
     * this context resolve the app theme's attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Pulsar)

    /**
     * The data classes below are the smallest implementations of each adapter's data interface
     * that the tests need.
     */
    private data class Section(override val title: StringFactory) : SectionAdapterData

    private data class Info(override val title: StringFactory) : InfoBoxData

    private data class Text(override val text: StringFactory) : TextAdapterData {
        /**
         * A disabled text row; the first test checks the text colour it is bound with.
         */
        override val isEnabled = false
    }

    private data class Tile(
        override val title: StringFactory,
        override val subtext: StringFactory,
        override val isPro: Boolean
    ) : TileLabelDetailPictoAdapterData {
        /**
         * Every tile uses the same picto resource.
         */
        override val pictoResId = R.drawable.F
    }

    private data class Summary(
        override val title: StringFactory,
        override val value: StringFactory,
        override val isHighlighted: Boolean,
        private val group: Grouping,
        override val onClick: (() -> Unit)? = null
    ) : SummaryBlockData {
        /**
         * The grouping is returned exactly as constructed, so the adapter and the decorator see
         * TOP, MIDDLE and BOTTOM in the order the test gives them.
         */
        override fun getGrouping() = group
    }

    /**
     * Stops any Koin context started while a test ran, so the next test starts without one.
     */
    @After
    fun tearDown() = stopKoin()

    private fun <T : RecyclerView> T.laidOut(adapter: RecyclerView.Adapter<*>): T = apply {
        // A layout manager is set only when the list has none, so calling this helper again on the
        // same list keeps its manager.
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        // Exact specs of 1080 by 4000 pixels leave room for every row these tests use. A row that
        // is not laid out has no view holder, and the row helper would then throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * The non-null assertion throws if the position is not laid out, so a missing row fails the
     * test.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun `item adapters inflate their layouts and bind their models`() {
        var tapped = 0
        // There are six adapters, one row each, and their order sets positions 0 to 5.
        val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>(listOf(
            SectionItemAdapter(Section("Accounts".toStringFactory())),
            TileLabelDetailPictoItemAdapter(Tile("Card".toStringFactory(), "".toStringFactory(), isPro = true)) { tapped++ },
            GenericMessageItemAdapter(GenericMessageError(description = null)),
            PaginationLoaderItemAdapter(Unit),
            InfoBoxItemAdapter(Info("Note".toStringFactory())),
            TextItemAdapter(Text("Off".toStringFactory()))
        ))
        val list = RecyclerView(context).laidOut(adapter)

        // All six rows fit in the 4000-pixel height, so all six are children of the list.
        assertEquals(6, list.childCount)
        assertEquals("Accounts", (list.row(0) as TextView).text.toString())
        val tile = ListItemTileLabelDetailPictoBinding.bind(list.row(1))
        assertEquals("Card", tile.labelText.text.toString())
        // The test expects an empty subtext to hide the detail text and isPro = true to show the
        // value text.
        assertEquals(View.GONE, tile.detailText.visibility)
        assertEquals(View.VISIBLE, tile.valueText.visibility)
        // A click on the tile's root runs the lambda passed to its adapter.
        tile.root.performClick()
        assertEquals(1, tapped)
        val message = GenericMessageBinding.bind(list.row(2))
        // With a null description, the primary text is expected to be "e" and the secondary text
        // hidden. Index 1 of the relative drawables (start, top, end, bottom) is the top drawable,
        // which must be set.
        assertEquals("e", message.primaryText.text.toString())
        assertEquals(View.GONE, message.secondaryText.visibility)
        assertTrue(message.primaryText.compoundDrawablesRelative[1] != null)

        // Position 3, the pagination loader, is not checked. In the info box, only the first of
        // its first three children is expected to be visible.
        val info = ListItemInfoBoxBinding.bind(list.row(4)).infoBox
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0..2).map { info.getChildAt(it).visibility })
        // The disabled text row is expected to have exactly this text colour.
        assertEquals(0xFF757575.toInt(), (list.row(5) as TextView).currentTextColor)

        // Removing the text row and appending a section puts "Cards" at position 5. Laying out
        // again binds the new row.
        adapter.removeLastItem()
        adapter.addItem(SectionItemAdapter(Section("Cards".toStringFactory())))
        list.laidOut(adapter)
        assertEquals("Cards", (list.row(5) as TextView).text.toString())
    }

    @Test
    fun `summary blocks show their pen only with a click action and are framed by group margins`() {
        var edits = 0
        val adapter = GroupableRecyclerViewAdapter<Summary>()
        // The three blocks are grouped TOP, MIDDLE and BOTTOM. Only the first has a click action.
        adapter.setItems(listOf(
            SummaryBlockAdapter(Summary("Amount".toStringFactory(), "12 €".toStringFactory(), true, Grouping.TOP) { edits++ }),
            SummaryBlockAdapter(Summary("Date".toStringFactory(), "Today".toStringFactory(), false, Grouping.MIDDLE)),
            SummaryBlockAdapter(Summary("To".toStringFactory(), "Alice".toStringFactory(), false, Grouping.BOTTOM))
        ))
        val list = RecyclerView(context)
        // The decorator is added before the first layout, so its offsets apply to that layout.
        list.addItemDecoration(SummaryBlockGroupableItemDecorator(context))
        list.laidOut(adapter)

        val first = ListItemSummaryBlockBinding.bind(list.row(0))
        assertEquals("12 €", first.valueText.text.toString())
        // The pen icon runs the block's onClick. The second block has no action, so its icon is
        // expected to be gone.
        first.icon.performClick()
        assertEquals(1, edits)
        assertEquals(View.GONE, ListItemSummaryBlockBinding.bind(list.row(1)).icon.visibility)
        // The highlighted first block is expected to have a ColorDrawable background of this exact
        // colour.
        assertEquals(0xFFE3F2FD.toInt(), (first.root.background as ColorDrawable).color)
        assertTrue(adapter.isGroupable(1))
        assertFalse(adapter.isCollapsed(2))

        val res = context.resources
        val outer = res.getDimensionPixelOffset(R.dimen.summary_block_outer_margin)
        val inner = res.getDimensionPixelOffset(R.dimen.summary_block_inner_margin)
        val side = res.getDimensionPixelOffset(R.dimen.e)
        // Each row's inset is its distance from its decorated bounds: left is row.left −
        // bounds.left, top is row.top − bounds.top, and bottom is bounds.bottom − row.bottom.
        // Right is fixed at 0 and not checked.
        val offsets = (0..2).map { position ->
            Rect().also { list.getDecoratedBoundsWithMargins(list.row(position), it) }
                .let { bounds -> Rect(list.row(position).left - bounds.left, list.row(position).top - bounds.top, 0, bounds.bottom - list.row(position).bottom) }
        }
        // The TOP block gets the outer margin above and the inner one below. The MIDDLE block gets
        // inner margins on both sides, and the BOTTOM block gets inner above and outer below.
        // Every block gets the side offset.
        assertEquals(Rect(side, outer, 0, inner), offsets[0])
        assertEquals(Rect(side, inner, 0, inner), offsets[1])
        assertEquals(Rect(side, inner, 0, outer), offsets[2])
        // Drawing onto a bitmap runs the decorator's drawing code. The test only requires that
        // this does not throw.
        list.draw(Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun `a paginated list asks for the next page once its last row shows, once per length`() {
        var requests = 0
        val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>(listOf(SectionItemAdapter(Section("A".toStringFactory()))))
        val list = PaginatedRecyclerView(context)
        list.setOnLoadNextPage { requests++ }
        // The single row is the last row and it shows, so the first layout requests one page.
        list.laidOut(adapter)
        assertEquals(1, requests)
        // A second layout at the same length requests nothing more.
        list.laidOut(adapter)
        assertEquals(1, requests)

        // Adding a loader makes the list two rows long. Its last row shows, so another page is
        // requested.
        adapter.addItem(PaginationLoaderItemAdapter(Unit))
        list.laidOut(adapter)
        assertEquals(2, requests)
    }

    @Test
    fun `a throttled click runs once until its delay has passed`() {
        var clicks = 0
        val view = View(context)
        // The view is placed in a set-up activity's content before its listener is added.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        view.addThrottledClickListener(500L) { clicks++ }
        view.performClick()
        // A second click within 500 ms is dropped.
        view.performClick()
        assertEquals(1, clicks)
        // Idling the main looper for 500 ms lets the throttle delay pass, so the next click counts
        // again.
        ShadowLooper.idleMainLooper(500L, java.util.concurrent.TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun `a switch set from code does not call its listener, a user toggle does`() {
        val binding = ListItemSwitchBinding.inflate(android.view.LayoutInflater.from(context), null, false)
        val changes = mutableListOf<Boolean>()
        binding.switchView.setOnCheckedChangeListener { _, checked -> changes += checked }
        // The test expects setSafeChecked to check the switch without calling the listener.
        binding.switchView.setSafeChecked(true)
        assertTrue(binding.switchView.isChecked)
        // A user toggle calls the listener once, with false, so false is the only recorded change.
        binding.switchView.toggle()
        assertEquals(listOf(false), changes)
    }
}
