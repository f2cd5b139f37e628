/*
 * Drives the scanner screen that the transfer screen starts, with the CameraStandIn shadows
 * replacing the camera. Each test sets what the camera sees through CameraStandIn.scene. Before
 * each test the backend is given a shared link for the payee URL and a name for its KYC data.
 * scanFrom builds the transfer screen, types amounts, clicks scan and builds the scanner from the
 * captured Intent, keeping its controller for recreation and teardown. Results go back to the
 * transfer screen through receiveResult with the scanner's result code.
 */
package fr.lantabex.pulsar.transfer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner.WeroQrCodeScannerActivity
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.transfercreation.WeroTransferCreationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Wero QR code scanner screen films the payee's QR code through the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [CameraStandIn.StandInCameraProviderCompanion::class, CameraStandIn.StandInCameraProvider::class,
        CameraStandIn.StandInImageAnalysis::class, CameraStandIn.StandInBarcodeScanning::class],
    instrumentedPackages = [CameraStandIn.BARCODE_SCANNING]
)
class WeroQrCodeScanTest {

    @get:Rule
    val standIn = BackendRule()
    /**
     * The key of the shared link seeded below, and the text the camera is shown.
     */
    private val payee = "https://wero.example/s/ABC"
    /**
     * Nullable so teardown only closes a scanner that a test actually built.
     */
    private var scanner: ActivityController<WeroQrCodeScannerActivity>? = null

    @Before
    fun payee() {
        // CameraStandIn keeps its scene, frame count and camera flag statically, so they are reset
        // before each test.
        CameraStandIn.reset()
        standIn.backend.wero.kycName = "Paul Martin"
        // The link resolves to a display name, a share id and 2500 cents, which the dialogs show
        // as 25.
        standIn.backend.wero.sharedLinks[payee] = mapOf("action" to "PAY", "displayName" to "Alice", "shareId" to "S-ABC", "pro" to false, "amount" to 2500)
    }

    @After
    fun closeScanner() {
        // Runs the scanner down to destroy so its camera work does not carry into the next test.
        scanner?.pause()?.stop()?.destroy()
    }

    /** The transfer screen with each of [amounts] typed in turn, and the scanner it starts. */
    private fun scanFrom(vararg amounts: String): Pair<WeroTransferCreationActivity, Intent> {
        val transfer = Robolectric.buildActivity(WeroTransferCreationActivity::class.java).setup().get()
        // Each amount overwrites the one before, so "10" then "" leaves the field empty.
        amounts.forEach { transfer.findViewById<EditText>(R.id.wero_transfer_amount).setText(it) }
        transfer.findViewById<Button>(R.id.wero_transfer_scan_button).performClick()
        val intent = shadowOf(transfer).nextStartedActivityForResult.intent
        // The controller, not just the activity, is kept so a test can recreate it and teardown
        // can destroy it.
        scanner = Robolectric.buildActivity(WeroQrCodeScannerActivity::class.java, intent).setup()
        return transfer to intent
    }

    /**
     * Pairs the creditor label with the amount field as they read on screen.
     */
    private fun WeroTransferCreationActivity.shown() =
        findViewById<TextView>(R.id.wero_transfer_creditor).text.toString() to
            findViewById<EditText>(R.id.wero_transfer_amount).text.toString()

    @Test
    fun `the camera reads the payee's QR code, a text code being passed over, an amount typed then cleared being none`() {
        // Plain text that is not a payee link.
        CameraStandIn.scene = "Hello from a poster"
        scanFrom("10", "")
        val requests = standIn.backend.requestCount
        idleUntil { CameraStandIn.frames > 5 }
        // After more than five analysed frames there is still no new request and no dialog, so the
        // text code was passed over.
        assertTrue(standIn.backend.requestCount == requests && ShadowDialog.getLatestDialog() == null)

        CameraStandIn.scene = payee
        // The scene changes while the scanner runs, so a later frame reads the payee link.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With no amount typed there is no amount choice, and the confirmation shows the payee's
        // name with the code's amount.
        assertTrue(dialog.window!!.decorView.visibleTexts().any { it.startsWith("U8 Alice 25") })
    }

    @Test
    fun `a QR code amount other than the one typed is taken only when chosen in the amount dialog`() {
        CameraStandIn.scene = payee
        val (transfer, intent) = scanFrom("10")
        // Returns null until the dialog fragment with this tag is attached.
        val modal = { scanner!!.get().supportFragmentManager.findFragmentByTag("WeroQrCodeModalConfirmationDialog") as? DialogFragment }
        idleUntil { modal()?.view != null }
        val texts = modal()!!.requireView().visibleTexts()
        // A typed 10 and the code's 25 differ, so the modal shows both amounts.
        assertTrue(texts.any { it.startsWith("N8 10") } && texts.any { it.startsWith("M8 25") })
        // The new amount button takes the code's amount in place of the typed one.
        modal()!!.requireView().findViewById<View>(R.id.wero_qr_code_modal_new_amount_button).performClick()
        idleUntil { scanner!!.get().isFinishing }

        shadowOf(transfer).receiveResult(intent, shadowOf(scanner!!.get()).resultCode, null)
        // The amount comes back as the Double 25.0, written with its decimal.
        assertEquals("Alice" to "25.0", transfer.shown())
    }

    @Test
    fun `the amount dialog, restored without its amounts when the screen turns, closes`() {
        CameraStandIn.scene = payee
        scanFrom("10")
        val modal = { scanner!!.get().supportFragmentManager.findFragmentByTag("WeroQrCodeModalConfirmationDialog") }
        idleUntil { modal()?.view != null }
        // Recreation destroys and rebuilds the activity, and the restored dialog, having lost its
        // amounts, dismisses itself.
        scanner!!.recreate()
        idleUntil { modal() == null }
    }

    @Test
    fun `after a failed lookup of the code, Retry scans again`() {
        // Removing the link makes the lookup fail, and the link is kept so it can be put back.
        val link = standIn.backend.wero.sharedLinks.remove(payee)!!
        CameraStandIn.scene = payee
        scanFrom("")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        // Put back before Retry, so the second lookup finds it.
        standIn.backend.wero.sharedLinks[payee] = link
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Compared by identity, so the wait ends only when a new dialog replaces the error.
        idleUntil { ShadowDialog.getLatestDialog() !== error }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.visibleTexts().any { it.startsWith("U8 Alice") })
    }

    @Test
    fun `without a back camera the scanner closes with an error`() {
        // Without a back camera the scanner finishes with RESULT_CANCELED and a toast before any
        // frame is analysed, so the frame count stays 0.
        CameraStandIn.hasBackCamera = false
        scanFrom("")
        idleUntil { scanner!!.get().isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner!!.get()).resultCode)
        assertEquals("This QR code cannot be read", ShadowToast.getTextOfLatestToast())
        assertEquals(0, CameraStandIn.frames)
    }
}
