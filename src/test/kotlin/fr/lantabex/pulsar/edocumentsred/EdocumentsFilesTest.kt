/*
 * Taps the documents menu's e-documents entry and opens the screen it starts. That screen groups
 * documents by universe, then by year with the newest first. A document is tapped, and a list
 * dialog offers to read or share it. Either choice writes the decoded content to the cache's
 * documents folder and starts a chooser wrapping a VIEW or SEND intent whose uri comes from the
 * file provider. The configured 1600dp height lets every group lay out at once.
 */
package fr.lantabex.pulsar.edocumentsred

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.util.Base64
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.documents.ui.main.DocumentsMainActivity
import fr.lantabex.pulsar.edocumentsred.ui.edocumentsfiles.EdocumentsFilesActivity
import fr.lantabex.pulsar.stubs.WsBadStandIn.Document
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** The menu's e-documents entry lists the documents by universe and year and hands on their files. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EdocumentsFilesTest {

    /**
     * Backend for each test; its wsBad part holds the categories and documents listed.
     */
    @get:Rule
    val standIn = BackendRule()

    /**
     * Base64 without line breaks; the file read back equals the plain text, so pdf("%PDF tax")
     * becomes a file containing "%PDF tax".
     */
    private fun pdf(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Test
    fun `the e-documents entry lists documents by universe then year, and a document is read or shared as its file`() {
        with(standIn.backend.wsBad) {
            // LOAN is left unnamed, so D4's group header shows its code.
            categories += mapOf("STMT" to "Statements", "TAX" to "Tax")
            // D1 and D2 share a universe but fall in different years; D3 and D4 each have a
            // universe of their own.
            documents += mapOf(
                "D1" to Document("P1", "STMT", "December", "2023-12-31", pdf("%PDF december")),
                "D2" to Document("P1", "STMT", "January", "2024-01-31", pdf("%PDF january")),
                "D3" to Document("P2", "TAX", "Tax notice", "2024-04-15", pdf("%PDF tax")),
                "D4" to Document("P1", "LOAN", "Schedule", "2022-06-01", pdf("%PDF loan"))
            )
        }
        // The menu is built without an intent, as a plain launch.
        val menu = Robolectric.buildActivity(DocumentsMainActivity::class.java).setup().get()
        menu.window.decorView.findText("My e-documents")!!.let { generateSequence(it) { v -> v.parent as? android.view.View } }
            .first { it.hasOnClickListeners() }.performClick()
        var next: Intent? = null
        idleUntil { shadowOf(menu).nextStartedActivity?.also { next = it } != null }
        assertEquals(EdocumentsFilesActivity::class.java.name, next!!.component!!.className)

        // The activity is built from the very intent the menu started, extras included.
        val screen = Robolectric.buildActivity(EdocumentsFilesActivity::class.java, next).setup().get()
        // Schedule is in the last group, so its presence means every group is laid out.
        idleUntil { screen.window.decorView.findText("Schedule") != null }
        val texts = screen.window.decorView.visibleTexts()
        // Each universe with its years, newest first; a category the server doesn't name shows its code.
        fun listed(vararg rows: String) = assertEquals(rows.toList(), texts.dropWhile { it != rows.first() }.take(rows.size))
        // 2024 comes before 2023 within Statements: years are listed newest first.
        listed("Statements", "2024", "January", "2024-01-31", "2023", "December", "2023-12-31")
        listed("Tax", "2024", "Tax notice", "2024-04-15")
        listed("LOAN", "2022", "Schedule", "2022-06-01")

        // Choice 0 reads and 1 shares; the chooser's EXTRA_INTENT is unwrapped and returned for
        // inspection.
        fun open(document: String, choice: Int): Intent {
            screen.window.decorView.findText(document)!!.let { generateSequence(it) { v -> v.parent as? android.view.View } }
                .first { it.hasOnClickListeners() }.performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(choice)
            var chooser: Intent? = null
            idleUntil { shadowOf(screen).nextStartedActivity?.also { chooser = it } != null }
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
        }
        // The file provider's uri names the file written under the cache's documents folder.
        fun Uri.text() = File(screen.cacheDir, "documents/$lastPathSegment").readText().also {
            // The authority must match the file provider's; lastPathSegment is the file's name
            // under cacheDir/documents.
            assertEquals("fr.lantabex.pulsar.fileprovider", authority)
        }

        // Reading gives a VIEW intent typed as PDF whose data is the written file.
        val read = open("January", 0)
        assertEquals(Intent.ACTION_VIEW, read.action)
        assertEquals("application/pdf", read.type)
        assertEquals("%PDF january", read.data!!.text())

        // Sharing gives a SEND intent that carries the file's uri in EXTRA_STREAM.
        val shared = open("Tax notice", 1)
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("%PDF tax", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.text())
    }
}
