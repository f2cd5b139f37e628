/*
 * Drives the hub screen and the QR code screens through Robolectric against the backend that
 * BackendRule serves. The app's Koin gives the tests the router and the shared WeroUseCase. The
 * first test routes to the hub and clicks each entry, checking the class and extras of every
 * Intent it starts. The second test picks an account, decodes the QR code bitmap with ZXing and
 * adds an amount through an activity result. It then sets the decoded text as the scene of the
 * CameraStandIn shadows, so the scanner started by the transfer screen reads it and hands back
 * payee and amount.
 */
package fr.lantabex.pulsar.transfer

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationRouter
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.WeroMainHubActivity
import fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist.WeroConfigurationActivity
import fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.WeroMoneyRequestHistoryActivity
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.display.WeroDisplayQRCodeActivity
import fr.lantabex.pulsar.transfer.ui.wero.qrcode.selectaccount.WeroSelectAccountQRCodeActivity
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner.WeroQrCodeScannerActivity
import fr.lantabex.pulsar.transfer.ui.wero.sendmoney.transfercreation.WeroTransferCreationActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Wero hub and its QR code screen against the backend stand-in, its QR code scanned through the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [CameraStandIn.StandInCameraProviderCompanion::class, CameraStandIn.StandInCameraProvider::class,
        CameraStandIn.StandInImageAnalysis::class, CameraStandIn.StandInBarcodeScanning::class],
    instrumentedPackages = [CameraStandIn.BARCODE_SCANNING]
)
/**
 * The shadows replace the camera provider, image analysis and barcode scanning classes, and
 * instrumentedPackages lets Robolectric shadow classes inside CameraStandIn.BARCODE_SCANNING.
 */
class WeroHubAndQrCodeTest {

    @get:Rule
    val standIn = BackendRule()
    /**
     * A getter rather than a stored value, so each use reads the backend of the rule currently
     * applied.
     */
    private val wero get() = standIn.backend.wero
    /**
     * Read on each use, not at construction, so the test sees the Koin context started for the
     * running application.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun `the transfer route opens the hub, whose entries open the Wero screens`() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // navigation.
        val hub = Robolectric.buildActivity(WeroMainHubActivity::class.java).setup().get()
        // Robolectric records started activities instead of launching them, so the route's target
        // is read back from the hub's shadow.
        koin.get<NavigationRouter>().navigate(hub, NavigationKey.TRANSFER_MAIN)
        assertEquals(WeroMainHubActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)
        val root = hub.window.decorView
        // The entries load asynchronously, so the test waits until the first label is drawn before
        // reading the list.
        idleUntil { root.findText("m7") != null }
        // Blank texts are dropped before taking seven, so the order checked is that of the
        // visible, non-empty labels.
        assertEquals(listOf("m7", "l7", "v9", "d6", "k7", "i7", "j7"), root.visibleTexts().filter { it.isNotEmpty() }.take(7))
        // Clicks the row holding the entry's text: its grandparent when that view has a click
        // listener, otherwise its parent. It then idles the main looper so the click handler runs,
        // and returns the Intent it started.
        fun open(entry: String): Intent {
            root.findText(entry)!!.let { (it.parent.parent as? android.view.View)?.takeIf { p -> p.hasOnClickListeners() } ?: it.parent as android.view.View }.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return shadowOf(hub).nextStartedActivity
        }
        assertEquals(WeroSelectAccountQRCodeActivity::class.java.name, open("m7").component?.className)
        // The transfer entry opens the creation screen without the ask-form flag, while the next
        // entry sets it to true.
        open("v9").let { assertEquals(WeroTransferCreationActivity::class.java.name, it.component?.className); assertTrue(!it.hasExtra("TRANSFER_WERO_ASK_FORM_MONEY")) }
        assertTrue(open("d6").getBooleanExtra("TRANSFER_WERO_ASK_FORM_MONEY", false))
        // My requests list the ones sent, the answer entry the ones received
        open("i7").let { assertEquals(WeroMoneyRequestHistoryActivity::class.java.name, it.component?.className); assertTrue(!it.getBooleanExtra("TRANSFER_WERO_MONEY_REQUEST_IS_RECEIVED", true)) }
        // A default of false here and true above means the flag must really be present, with each
        // expected value.
        assertTrue(open("j7").getBooleanExtra("TRANSFER_WERO_MONEY_REQUEST_IS_RECEIVED", false))
        // The settings entry is the last item of RecyclerView w2 and may not be bound yet.
        // Scrolling to the last position, then measuring and laying out in a 1080 by 4000 box,
        // binds it so findText can reach I8.
        hub.findViewById<androidx.recyclerview.widget.RecyclerView>(fr.lantabex.pulsar.transfer.R.id.w2).run { scrollToPosition(adapter!!.itemCount - 1); measure(0, 0); layout(0, 0, 1080, 4000) }
        root.findText("I8")!!.performClick()
        assertEquals(WeroConfigurationActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)
    }

    @Test
    fun `my QR code is shown for the chosen enrolled account, with the amount added, and scanned it opens the transfer to that account`() {
        // CameraStandIn keeps its scene between tests, since it is set statically below, so it is
        // reset first.
        CameraStandIn.reset()
        // Gives the backend the accounts whose labels, masked number and holder the select screen
        // lists below.
        wero.twoAccounts()
        val select = Robolectric.buildActivity(WeroSelectAccountQRCodeActivity::class.java).setup().get()
        val root = select.window.decorView
        idleUntil { root.findText("Joint account") != null }
        assertTrue(listOf("Z8", "Current account", "FR76 **** 0001", "M. Martin").all { it in root.visibleTexts() })
        (root.findText("Joint account")!!.parent as android.view.View).performClick()
        // Waits for the display screen's Intent, which is only started once the click has been
        // handled.
        idleUntil { shadowOf(select).nextStartedActivity?.component?.className == WeroDisplayQRCodeActivity::class.java.name }
        // The choice is kept in the Koin-held use case. The display screen built next, not from
        // the captured Intent, encodes the payment for this account, as PM2 and PROFILE2 in the
        // request show.
        assertEquals("EXT2", koin.get<WeroUseCase>().selectedEnrolledAccount?.payerId)

        val display = Robolectric.buildActivity(WeroDisplayQRCodeActivity::class.java).setup().get()
        val image = display.findViewById<ImageView>(fr.lantabex.pulsar.R.id.s3)
        idleUntil { wero.encodedPayments.isNotEmpty() && display.window.decorView.findText("Show this QR code to be paid.") != null }
        // The first encoding carries no amount, so both currency and amount are sent as null.
        assertEquals(mapOf("action" to "PAY", "consumerId" to "PM2", "paymentSourceProfileId" to "PROFILE2", "currency" to null, "amount" to null), wero.encodedPayments[0])
        assertTrue(image.isShown)
        // Copies the bitmap's ARGB pixels, binarizes them and decodes them as a QR code.
        // PURE_BARCODE tells the reader the image holds only the code, unrotated and with no
        // surrounding scene.
        fun shown() = (image.drawable as BitmapDrawable).bitmap.let { bitmap ->
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        }
        // The code holds a URL under the backend's base URL that ends in the index of the
        // encoding, 0 for the first one.
        assertEquals("${standIn.baseUrl}wero/qrCodes/0", shown())

        display.window.decorView.findText("Add an amount")!!.performClick()
        val pickAmount = shadowOf(display).nextStartedActivity
        // Acts as the amount picker answering RESULT_OK with 12.5, which triggers a second
        // encoding.
        shadowOf(display).receiveResult(pickAmount, android.app.Activity.RESULT_OK, Intent().putExtra("TRANSFER_WERO_REQUEST_AMOUNT", 12.5))
        idleUntil { wero.encodedPayments.size == 2 && display.window.decorView.findText("Show this QR code to be paid 12,50 €.") != null }
        // The amount is sent in cents, so 12.5 becomes 1250, with EUR added once an amount is
        // present.
        assertEquals(1250, wero.encodedPayments[1]["amount"])
        assertEquals("EUR", wero.encodedPayments[1]["currency"])

        // The QR code now shown, filmed by the scanner the transfer screen opens, gives the transfer its payee and amount.
        CameraStandIn.scene = shown()
        val transfer = Robolectric.buildActivity(WeroTransferCreationActivity::class.java).setup().get()
        // The scan button starts the scanner for a result, and the scanner is built from that same
        // Intent so its result can be routed back.
        transfer.findViewById<Button>(R.id.wero_transfer_scan_button).performClick()
        val scan = shadowOf(transfer).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(WeroQrCodeScannerActivity::class.java, scan).setup().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { scanner.isFinishing }
        // Only the scanner's result code is passed back, with no data Intent, yet the payee and
        // amount still reach the transfer screen.
        shadowOf(transfer).receiveResult(scan, shadowOf(scanner).resultCode, null)
        assertEquals("M. and Mrs Martin", transfer.findViewById<TextView>(R.id.wero_transfer_creditor).text.toString())
        // The field holds the plain decimal 12.5, not the formatted amount of the QR code caption.
        assertEquals("12.5", transfer.findViewById<EditText>(R.id.wero_transfer_amount).text.toString())
    }
}
