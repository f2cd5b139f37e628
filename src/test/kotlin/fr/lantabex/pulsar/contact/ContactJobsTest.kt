/*
 * Opens the contact screens under Robolectric against the backend data filled by startContact. It
 * checks what each screen shows and which intent it starts: the branch list, the advisor call, the
 * premium service, the contact hub tiles and the bug report progress. open waits until the
 * recycler view is visible and has rows, since the data arrives asynchronously. Every click that
 * starts an activity is followed by waitUntil on the shadow's next started activity before that
 * activity is read.
 */
package fr.lantabex.pulsar.contact

import fr.lantabex.pulsar.app.BackendRule
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lantabex.pulsar.compose.ComposeHost
import fr.lantabex.pulsar.contact.databinding.ListItemContactHubBinding
import fr.lantabex.pulsar.contact.ui.common.ContactBaseActivity
import fr.lantabex.pulsar.contact.ui.common.ContactType
import fr.lantabex.pulsar.contact.ui.main.ContactTileType
import fr.lantabex.pulsar.contact.ui.main.ContactTilesHelper
import fr.lantabex.pulsar.contact.ui.main.adapters.ContactHub
import fr.lantabex.pulsar.contact.ui.main.adapters.ContactHubAdapter
import fr.lantabex.pulsar.contact.ui.reportbug.issuedescription.ReportBugIssueDescriptionComposables
import fr.lantabex.pulsar.sdk.ui.controller.navigation.createContactIntent
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.GenericRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contact jobs, from ContactBaseActivity by contact type, with the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class ContactJobsTest {

    /**
     * The rule is exposed through its getter so JUnit sees the annotation. Each test fills the
     * backend it holds.
     */
    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    private fun open(intent: Intent): ContactBaseActivity {
        val activity = Robolectric.buildActivity(ContactBaseActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view).let { it.visibility == View.VISIBLE && it.childCount > 0 } }
        return activity
    }

    private fun ContactBaseActivity.list() = findViewById<RecyclerView>(R.id.recycler_view).texts()

    @Test
    fun `my branch shows its name, address, phone, today's status, hours and opens the address in maps`() {
        startContact(backend)
        val activity = open(Intent(RuntimeEnvironment.getApplication(), ContactBaseActivity::class.java))
        val texts = activity.list()
        // Texts are compared in view order, so the order of the branch rows is part of the check.
        assertEquals(listOf("Agence Centre", "1 rue de la Paix Paris", "0140000000", "Free call", "v", "w 09:00-12:00", "Monday"),
            texts.take(7))
        // Monday's two ranges, joined by the range separator string.
        assertTrue(texts.contains("09:00-12:00y14:00-18:00"))
        // The dock stays hidden for the branch.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contact_card).visibility)

        // Child 1 is the address row. Its click must start an ACTION_VIEW geo URI with the address
        // percent-encoded and zoom 12.
        activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("geo:0,0?q=1%20rue%20de%20la%20Paix%20Paris&z=12", maps.data.toString())

        // The phone row's view, recycled for the address, keeps neither its icons nor its price
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Child 2's holder is the phone row, and it is rebound to position 1, the address.
        // Afterwards only the address text shows and the information icon has no drawable, so a
        // reused holder must clear what the phone row set.
        val phoneRow = list.getChildViewHolder(list.getChildAt(2))
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(phoneRow, 1)
        assertEquals(listOf("1 rue de la Paix Paris"), phoneRow.itemView.texts())
        assertEquals(null, phoneRow.itemView.findViewById<android.widget.ImageView>(R.id.information_icon).drawable)
    }

    @Test
    fun `calling my advisor shows the advisor's number formatted, the price label and dials it`() {
        startContact(backend)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val activity = open(host.createContactIntent(GlobalContext.get().get(), false, "", false, "", true))
        // The button shows the advisor's professional-role number grouped in pairs. The dial
        // intent below uses the raw digits.
        assertEquals("Call 01 40 00 00 01", activity.findViewById<android.widget.Button>(R.id.action_button).text.toString())
        assertEquals("z", activity.findViewById<android.widget.TextView>(R.id.header_text).text.toString())
        assertEquals(listOf("Mme Martin", "v", "w 09:00-12:00", "Monday"), activity.list().take(4))

        activity.findViewById<View>(R.id.action_button).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0140000001", dial.data.toString())
    }

    @Test
    fun `the premium service shows its price and opening days and fetches its number at the tap`() {
        startContact(backend)
        // Setting EXTRA_CONTACT_TYPE to OPTIMAL switches the same activity to the premium service.
        // Its header shows the department's callPricing.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactBaseActivity::class.java)
            .putExtra("EXTRA_CONTACT_TYPE", ContactType.OPTIMAL)
        val activity = open(intent)
        assertEquals("0.15 per minute", activity.findViewById<android.widget.TextView>(R.id.header_text).text.toString())
        assertEquals(listOf("Premium service", "Advisors on the phone", "Monday", "08:00 - 20:00"), activity.list())

        // The department resource is replaced after the screen has loaded. Dialling 3901 therefore
        // shows that the number is fetched again at the tap, not taken from the first load.
        backend.resources["/organization/v1/businessDepartments/PREMIUM"] = mapOf("communication" to mapOf("phoneNumber" to "3901"))
        activity.findViewById<View>(R.id.action_button).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("tel:3901", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun `the contact hub shows the tiles its flags allow and the unread-message badge`() {
        startContact(backend)
        val clicked = mutableListOf<ContactTileType>()
        // The hub is built directly from a ContactHub, with the tiles ContactTilesHelper builds
        // from the app's flags, and no activity is involved.
        val hub = ContactHub(
            advisorName = "Mme Martin".toStringFactory(), agency = "Agence Centre".toStringFactory(),
            isVisibleAction = true, tiles = GlobalContext.get().get<ContactTilesHelper>().buildTiles(), messageCount = 3
        )
        val adapter = GenericRecyclerViewAdapter(listOf(ContactHubAdapter(hub, { clicked += it }, {})))
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), fr.lantabex.pulsar.R.style.Theme_Pulsar))
        // The adapter is driven by hand: create a holder for item 0's view type, bind it, then
        // bind the generated binding to read its views.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val binding = ListItemContactHubBinding.bind(holder.itemView)

        assertEquals(listOf("Mme Martin", "Agence Centre"), listOf(binding.contactTitle.text, binding.agencyName.text).map { it.toString() })
        // The appointment booking is not in the tree: its tile stays off in the app's configuration.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(binding.message.card, binding.appointment.card, binding.call.card, binding.agency.card).map { it.visibility })
        assertEquals("Messages", binding.message.messageTitle.text.toString())
        assertEquals("3", binding.message.messageSubtitle.text.toString())
        // Clicking the agency card passes AGENCY to the tile callback; the second callback is not
        // observed.
        binding.agency.card.performClick()
        assertEquals(listOf(ContactTileType.AGENCY), clicked)
    }

    @Test
    fun `reporting a bug shows the issue description as step 2 of 3`() {
        val host = ComposeHost { ReportBugIssueDescriptionComposables.containerLambda() }
        // The first node that exposes a progress range is taken as the step indicator.
        val progress = host.nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        assertEquals(2f, progress.current)
        assertEquals(3f, progress.range.endInclusive)
    }
}
