/*
 * Opens the "My documents" menu and checks which entries it shows and what each one starts. The
 * customer kind is set on the shared PulsarConfiguration before the activity is built: private
 * customers see contracts and company customers do not. The accounts come from the account
 * synthesis resource, and with a single account the RIB entry carries that account's id. The last
 * checks cover the help anchor, the DOCS_MAIN route and the IBAN shortcut deep link. Entries are
 * tapped by finding their text and clicking the nearest ancestor that has a click listener.
 */
package fr.lantabex.pulsar.documents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.accountssdk.ui.ribibanchoice.RibIbanChoiceActivity
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.documents.ui.main.DocumentsMainActivity
import fr.lantabex.pulsar.edocumentsred.ui.contracts.ContractsActivity
import fr.lantabex.pulsar.edocumentsred.ui.edocumentsfiles.EdocumentsFilesActivity
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "My documents" menu and where its entries lead. */
@RunWith(RobolectricTestRunner::class)
class DocumentsMenuTest {

    /**
     * Backend for each test; a test that leaves the accounts resource unset makes the account load
     * fail.
     */
    @get:Rule
    val standIn = BackendRule()

    /**
     * Path the menu loads its accounts from.
     */
    private val accounts = "/contractSynthesis/v1/accountSynthesisViews"

    /**
     * One account as the synthesis resource lists it; the id doubles as the account number.
     */
    private fun account(id: String, iban: String) =
        mapOf("id" to id, "label" to "Account $id", "number" to id, "ownerName" to "M. Durand", "iban" to iban, "bic" to "BANKFRPP")

    /** The menu on the app's configuration, for a private or a company customer (as a login sets them). */
    private fun open(private: Boolean = true, intent: Intent? = null): DocumentsMainActivity {
        // The user must be set before the activity is built, since the entries depend on
        // isPrivate.
        GlobalContext.get().get<PulsarConfiguration>().user = UserParameters(isPrivate = private)
        val activity = Robolectric.buildActivity(DocumentsMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Climbs from the label to the first ancestor with a click listener, clicks it and returns the
     * first intent started; if nothing starts, idleUntil fails after 10 seconds.
     */
    private fun Activity.tap(text: String): Intent? {
        val tile = checkNotNull(window.decorView.findText(text)) { "No $text" }
        generateSequence(tile) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        var next: Intent? = null
        idleUntil { shadowOf(this).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun `the menu lists e-documents, RIB-IBAN and contracts, a single account opens its RIB directly`() {
        standIn.backend.resources[accounts] = mapOf("accountSynthesisViews" to listOf(account("A1", "FR7630001007941234567890185")))
        val activity = open()

        val texts = activity.window.decorView.visibleTexts()
        // Only the four known entries are kept, so other texts don't matter; "Digital safe" must
        // not appear.
        assertEquals(
            listOf("My e-documents", "RIB / IBAN", "My contracts"),
            texts.filter { it in setOf("My e-documents", "Digital safe", "RIB / IBAN", "My contracts") }
        )
        assertEquals(EdocumentsFilesActivity::class.java.name, activity.tap("My e-documents")!!.component!!.className)
        assertEquals(ContractsActivity::class.java.name, activity.tap("My contracts")!!.component!!.className)
        // With exactly one account, the RIB entry passes that account's id straight to the choice
        // screen.
        val rib = activity.tap("RIB / IBAN")!!
        assertEquals(RibIbanChoiceActivity::class.java.name, rib.component!!.className)
        assertEquals("A1", rib.getStringExtra("EXTRA_ACCOUNT_ID"))
        // The whole flags value is compared, so any extra flag would fail the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, rib.flags)

        // The help item's click listener is on its action view, which starts assistance with
        // anchor "doc-1".
        val help = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_help)
        assertTrue(help.isVisible)
        help.actionView!!.performClick()
        assertEquals("doc-1", shadowOf(activity).nextStartedActivity.getStringExtra("EXTRA_ANCHOR_ASSISTANCE"))

        // The menu is the screen the documents route opens.
        GlobalContext.get().get<NavigationRouter>().navigate(activity, NavigationKey.DOCS_MAIN)
        // The route's intent is started from the menu itself and names the menu's own class.
        assertEquals(DocumentsMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a failed account load still opens the RIB list, a company customer has no contracts entry`() {
        // No accounts resource is set, so the load fails; the RIB entry must still open the choice
        // screen.
        val company = open(private = false)
        // Keeps the three entries of interest; a company customer gets no contracts entry.
        assertEquals(listOf("My e-documents", "RIB / IBAN"), company.window.decorView.visibleTexts().filter { it == "My e-documents" || it.startsWith("RIB") || it == "My contracts" })
        assertEquals(RibIbanChoiceActivity::class.java.name, company.tap("RIB / IBAN")!!.component!!.className)
    }

    @Test
    fun `the IBAN shortcut deep link opens the RIB entry once the menu shows`() {
        standIn.backend.resources[accounts] = mapOf("accountSynthesisViews" to listOf(account("A1", "FR761")))
        // The deep link arrives as the activity's own launch intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("pulsar://iban_shortcut"))
        val activity = open(intent = intent)
        var next: Intent? = null
        // The RIB screen opens without any tap once the menu has shown.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(RibIbanChoiceActivity::class.java.name, next!!.component!!.className)
        // The activity clears the intent's data after acting on it.
        assertEquals(null, activity.intent.data)
    }
}
