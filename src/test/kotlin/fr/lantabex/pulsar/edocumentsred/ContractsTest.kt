/*
 * Opens the contracts screen through the DOCS_CONTRACTS route and checks that contracts are
 * grouped under their category's label. Each contract shows "Paper" or "E-documents" according to
 * its subscription. Tapping a contract switches it to e-documents; the wsBad backend records the
 * change, and the screen shows it.
 */
package fr.lantabex.pulsar.edocumentsred

import android.content.Intent
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.edocumentsred.ui.contracts.ContractsActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import fr.lantabex.pulsar.stubs.WsBadStandIn.Contract
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The contracts screen (DOCS_CONTRACTS): contracts by category, each switched between e-documents and paper. */
@RunWith(RobolectricTestRunner::class)
class ContractsTest {

    /**
     * Backend for each test; its wsBad part holds the categories and contracts the screen lists.
     */
    @get:Rule
    val standIn = BackendRule()

    @Test
    fun `the contracts route lists contracts by category and a tap switches one to e-documents`() {
        with(standIn.backend.wsBad) {
            // Only STMT gets a label, so LOAN's header is expected to show its code.
            categories["STMT"] = "Accounts"
            contracts += mapOf("C1" to Contract("P1", "STMT", "Current account", false), "C2" to Contract("P1", "LOAN", "Home loan", true))
        }
        val intent: Intent = GlobalContext.get().get<NavigationRouter>().intentOf(RuntimeEnvironment.getApplication(), NavigationKey.DOCS_CONTRACTS)!!
        val screen = Robolectric.buildActivity(ContractsActivity::class.java, intent).setup().get()
        // Home loan is in the second group, so waiting for it covers both groups.
        idleUntil { screen.window.decorView.findText("Home loan") != null }
        val texts = screen.window.decorView.visibleTexts()
        // Each group reads as header, contract label, then subscription mode.
        assertEquals(listOf("Accounts", "Current account", "Paper"), texts.dropWhile { it != "Accounts" }.take(3))
        assertEquals(listOf("LOAN", "Home loan", "E-documents"), texts.dropWhile { it != "LOAN" }.take(3))

        screen.window.decorView.findText("Current account")!!.let { generateSequence(it) { v -> v.parent as? android.view.View } }
            .first { it.hasOnClickListeners() }.performClick()
        // Waits until the text after "Current account" turns to "E-documents", so the backend's
        // answer has reached the screen.
        idleUntil { screen.window.decorView.visibleTexts().dropWhile { it != "Current account" }.getOrNull(1) == "E-documents" }
        assertEquals(true, standIn.backend.wsBad.contracts["C1"]!!.subscribed)
    }
}
