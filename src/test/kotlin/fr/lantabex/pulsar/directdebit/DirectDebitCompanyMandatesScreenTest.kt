/*
 * Drives the direct debit main screen for account A1 and checks the company mandates list it
 * builds from two backend resources, the account's mandates and the account list. The first test
 * opens the screen through the NavigationRouter. It adds Koin mappings for the mandate detail and
 * search screens, then checks the row order, the total count and which activity each click starts.
 * The second test starts the activity directly with empty lists and checks the service box, the
 * empty row and the dialog behind "Learn more". The config qualifier gives the screen 2000dp of
 * height, so the RecyclerView lays out every expected row as a child.
 */
package fr.lantabex.pulsar.directdebit

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.assistance.ui.main.AssistanceMainActivity
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainActivity
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The company mandates screen, opened by its route, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DirectDebitCompanyMandatesScreenTest {

    /**
     * Backend for each test; whatever a test writes into backend.resources is what the app
     * receives at that path.
     */
    @get:Rule
    val standIn = BackendRule()

    /**
     * Builds one mandate in the shape the backend returns; the id feeds the core id, the label
     * "Creditor <id>" and the reference "RUM-<id>", so mandate("C2", ...) shows as "Creditor C2"
     * and "RUM-C2".
     */
    private fun mandate(id: String, status: String, date: String) = mapOf(
        "identifier" to mapOf("coreId" to id), "creditorLabel" to "Creditor $id", "accountNumber" to "FR76 0001",
        "uniqueMandateReference" to "RUM-$id", "status" to mapOf("code" to status), "date" to date, "account" to "acc/A1"
    )

    @Test
    fun `the route opens an account's mandates, to validate first by date, then the others and the count, rows, search and help open their screens`() {
        // Given out of order on purpose: C3 (2024-02-01) is expected before C2 (2024-04-01) under
        // "Mandates to validate", then the accepted C1 under "Other mandates", and finally a count
        // of all three.
        standIn.backend.resources["/mandate/v1/accounts/A1/companyMandates"] = mapOf(
            "items" to listOf(mandate("C1", "ACCEPTED", "2024-05-01"), mandate("C2", "TO_VALIDATE", "2024-04-01"),
                mandate("C3", "TO_VALIDATE", "2024-02-01")),
            "otherMandatesIndicator" to true
        )
        // Each row shows this account's label and masked number together, as the expected "Pro
        // account t0 **01" text reads.
        standIn.backend.resources["/mandate/v1/accounts"] = mapOf(
            "items" to listOf(mapOf("id" to "A1", "label" to "Pro account", "accountNumber" to "0001", "maskedAccountNumber" to "**01"))
        )
        // Screens outside the tree: the detail and the search, as another module would map them.
        loadKoinModules(module {
            single(named("mandate screens")) {
                // The detail and search keys map to two different classes, so the started intents
                // can be told apart by class name; the filter key is left unmapped.
                ModuleConfiguration(
                    "mandate screens", "".toStringFactory(), emptyMap(), mapOf(
                        NavigationKey.DIRECT_DEBIT_COMPANY_MANDATE_DETAIL to Activity::class.java,
                        NavigationKey.DIRECT_DEBIT_COMPANY_MANDATE_SEARCH to AppCompatActivity::class.java
                    )
                )
            }
            // Rebuilds PulsarConfiguration from every registered ModuleConfiguration, so the
            // router also sees the mappings above.
            single { PulsarConfiguration(getAll()) }
        })
        val context = RuntimeEnvironment.getApplication()
        // The `!!` fails the test if no module maps DIRECT_DEBIT_MAIN; the account id must match
        // the "A1" in the resource path.
        val intent = GlobalContext.get().get<NavigationRouter>().intentOf(context, NavigationKey.DIRECT_DEBIT_MAIN)!!
            .putExtra(DirectDebitMainActivity.EXTRA_DIRECT_DEBIT_ACCOUNT_ID, "A1")
        val screen = Robolectric.buildActivity(DirectDebitMainActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.companyMandateRecyclerView)
        // Waits for the first row to appear; idleUntil then runs the looper once more so the
        // remaining rows bind too.
        idleUntil { list.isShown && list.childCount > 0 }
        // Texts come in layout order: the search and filter header, the to-validate box, the four
        // texts of each row, the section titles and the count row last.
        assertEquals(
            listOf(
                "Search", "Filter", "Mandates to validate", "Some mandates are waiting for your validation.", "To validate",
                "Creditor C3", "Pro account t0 **01", "RUM-C3", "To validate",
                "Creditor C2", "Pro account t0 **01", "RUM-C2", "To validate", "Other mandates",
                "Creditor C1", "Pro account t0 **01", "RUM-C1", "3 company mandates"
            ),
            list.visibleTexts()
        )
        // No habilitation or create flag is configured here, so the management dock stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dock).visibility)

        // Clicks, runs the main looper once (the condition is already true) and pops the next
        // started intent, so each call sees only its own click's intent, or null when nothing
        // started.
        fun opened(click: View): Intent? {
            click.performClick()
            idleUntil { true }
            return shadowOf(screen).nextStartedActivity
        }
        // The row's click listener sits on the creditor label's parent, not on the label.
        val detail = opened(list.findText("Creditor C2")!!.parent as View)!!
        assertEquals(Activity::class.java.name, detail.component?.className)
        // The detail intent carries the mandate's coreId, not its reference.
        assertEquals("C2", detail.getStringExtra("EXTRA_COMPANY_MANDATE_ID"))
        assertEquals(AppCompatActivity::class.java.name, opened(list.findText("Search")!!)?.component?.className)
        // No module maps the filter: nothing opens.
        assertNull(opened(list.findText("Filter")!!))
        // The help button starts AssistanceMainActivity, although this test adds no mapping for
        // it.
        assertEquals(AssistanceMainActivity::class.java.name, opened(screen.findViewById(R.id.helpButton))?.component?.className)
    }

    @Test
    fun `with nothing to validate and no other mandate, the service box and the empty row show, no count, its link explains the service`() {
        // Empty items and no otherMandatesIndicator: nothing to validate and no other mandate.
        standIn.backend.resources["/mandate/v1/accounts/A1/companyMandates"] = mapOf("items" to emptyList<Any>())
        standIn.backend.resources["/mandate/v1/accounts"] = mapOf("items" to emptyList<Any>())
        // Built by class rather than through the router, so no extra Koin mappings are needed.
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectDebitMainActivity::class.java)
            .putExtra(DirectDebitMainActivity.EXTRA_DIRECT_DEBIT_ACCOUNT_ID, "A1")
        val list = Robolectric.buildActivity(DirectDebitMainActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.companyMandateRecyclerView)
        idleUntil { list.isShown && list.childCount > 0 }
        val texts = list.visibleTexts()
        assertEquals(
            listOf("Search", "Filter", "Company mandates", "Company mandates let your creditors debit your account.", "Learn more"),
            texts.take(5)
        )
        // The empty row is recognised by its "K" text somewhere after the box.
        assertTrue("K" in texts)
        // The count row would end in lowercase "company mandates"; the comparison is
        // case-sensitive, so the "Company mandates" title does not match.
        assertFalse(texts.any { it.endsWith("company mandates") })

        list.findText("Learn more")!!.performClick()
        // The dialog opens after the click is handled on the looper, hence the wait.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("The company mandate service" in ShadowDialog.getLatestDialog().window!!.decorView.visibleTexts())
    }
}
