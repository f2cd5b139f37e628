/*
 * Has the backend answer the account synthesis with two accounts. It opens the documents menu,
 * clicks its RIB / IBAN entry and keeps the intent that entry starts. It then opens the RIB/IBAN
 * screen with that intent twice, once unchanged and once with an account id extra, and compares
 * the visible texts of each.
 */
package fr.lantabex.pulsar.accountssdk

import android.content.Intent
import fr.lantabex.pulsar.accountssdk.ui.ribibanchoice.RibIbanChoiceActivity
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.documents.ui.main.DocumentsMainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The RIB/IBAN screen the documents menu opens (DOCS_IBAN_LIST, ACCOUNTS_RIB_IBAN). */
@RunWith(RobolectricTestRunner::class)
class RibIbanChoiceTest {

    @get:Rule
    val standIn = BackendRule()

    /**
     * Builds one account of the synthesis answer. Its label is "Account <id>" and its number is
     * "N<id>".
     */
    private fun account(id: String, iban: String) =
        mapOf("id" to id, "label" to "Account $id", "number" to "N$id", "ownerName" to "M. Durand", "iban" to iban, "bic" to "BANKFRPP")

    @Test
    fun `the menu's RIB entry lists every account's RIB, and one account's id shows only its own`() {
        standIn.backend.resources["/contractSynthesis/v1/accountSynthesisViews"] =
            mapOf("accountSynthesisViews" to listOf(account("A1", "FR7611"), account("A2", "FR7622")))
        val menu = Robolectric.buildActivity(DocumentsMainActivity::class.java).setup().get()
        // The label found may not be clickable itself, so the walk climbs its parents to the first
        // view with a click listener. The walk ends where a parent is no longer a View.
        menu.window.decorView.findText("RIB / IBAN")!!.let { generateSequence(it) { v -> v.parent as? android.view.View } }
            .first { it.hasOnClickListeners() }.performClick()
        var next: Intent? = null
        // The intent is kept as a side effect, because nextStartedActivity removes it from the
        // queue.
        idleUntil { shadowOf(menu).nextStartedActivity?.also { next = it } != null }

        fun shown(intent: Intent): List<String> {
            val screen = Robolectric.buildActivity(RibIbanChoiceActivity::class.java, intent).setup().get()
            // The screen counts as loaded when either account label appears, since the
            // single-account case shows only A2.
            idleUntil { screen.window.decorView.findText("Account A2") != null || screen.window.decorView.findText("Account A1") != null }
            // The screen's title text is dropped, so only the account rows are compared.
            return screen.window.decorView.visibleTexts().filter { it != "RIB / IBAN" }
        }
        assertEquals(
            listOf("Account A1", "NA1\nM. Durand\nFR7611\nBANKFRPP", "Account A2", "NA2\nM. Durand\nFR7622\nBANKFRPP"),
            shown(next!!)
        )
        // A copy of the menu's intent with EXTRA_ACCOUNT_ID set to A2 narrows the list to that one
        // account.
        assertEquals(listOf("Account A2", "NA2\nM. Durand\nFR7622\nBANKFRPP"), shown(Intent(next).putExtra("EXTRA_ACCOUNT_ID", "A2")))
    }
}
