/*
 * Binds settings list adapters into a GenericRecyclerViewAdapter and inspects the rows it
 * produces, without any RecyclerView. Each row is made by creating a view holder for the
 * position's view type and then binding it. The first test checks the header text, a switch toggle
 * reaching its entry and callback, and a disabled switch. The second checks the terms-of-use row
 * title and the entry its click hands back. Koin is stopped after every test.
 */
package fr.lantabex.pulsar.settings

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.settings.ui.main.adapters.EulaAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.Header
import fr.lantabex.pulsar.settings.ui.main.adapters.HeaderAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.SwitchDetailAdapter
import fr.lantabex.pulsar.settings.ui.main.adapters.SwitchDetailEntry
import fr.lantabex.pulsar.settings.ui.model.SettingsEula
import fr.lantabex.pulsar.ui.databinding.ListItemSwitchDetailBinding
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    /**
     * Layouts inflated from this context resolve their attributes against Theme_Pulsar rather than
     * the bare application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Pulsar)

    /**
     * Stops the Koin context after each test, so one started during a test does not carry into the
     * next.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `settings rows show header and switch detail, a toggle updates the entry before the callback`() {
        val quick = SwitchDetailEntry(true, "Quick balance".toStringFactory(), "On the login screen".toStringFactory(), false)
        val off = SwitchDetailEntry(false, "Widget".toStringFactory(), "Unavailable".toStringFactory(), true)
        val seen = mutableListOf<Boolean>()
        // Three items at positions 0, 1 and 2. The first switch callback records the checked value
        // it sees and asserts it was given the same entry instance.
        val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>(listOf(
            HeaderAdapter(Header("Preferences".toStringFactory())),
            SwitchDetailAdapter(quick) { seen += it.checked; assertSame(quick, it) },
            SwitchDetailAdapter(off) {},
        ))
        val parent = FrameLayout(context)
        // Mirrors what RecyclerView would do for each position, keeping only the bound itemView.
        // The FrameLayout serves only as the inflation parent.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                .also { adapter.onBindViewHolder(it, position) }.itemView
        }

        assertEquals("Preferences", (rows[0] as TextView).text.toString())
        val row = ListItemSwitchDetailBinding.bind(rows[1])
        assertFalse(row.switchView.isChecked)
        // The switch starts unchecked, so the click sets it to checked. The callback recording
        // true while quick.checked is also true shows the entry was updated before the callback
        // ran.
        row.switchView.performClick()
        assertEquals(listOf(true), seen)
        assertTrue(quick.checked)

        // The third row is bound from the off entry; its switch must show checked and refuse
        // input.
        val disabled = ListItemSwitchDetailBinding.bind(rows[2])
        assertTrue(disabled.switchView.isChecked)
        assertFalse(disabled.switchView.isEnabled)
    }

    @Test
    fun `the terms of use row shows its title and hands back its entry`() {
        val picked = mutableListOf<SettingsEula>()
        val adapter = GenericRecyclerViewAdapter<ItemAdapter<*>>(listOf(EulaAdapter(SettingsEula.ECarte) { picked += it }))
        val row = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }.itemView

        // The title for ECarte is expected to read "e-Carte terms of use".
        assertEquals("e-Carte terms of use", row.findViewById<TextView>(R.id.titleText).text.toString())
        // The click goes to the whole row, not a child view, and must hand back exactly the bound
        // entry once.
        row.performClick()
        assertEquals(listOf(SettingsEula.ECarte), picked)
    }
}
