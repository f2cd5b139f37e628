/*
 * Feeds camera frames to ML Kit barcode scanning and passes the first barcode's URL to the view
 * model when the barcode is of URL type and holds a valid URL. analyze drops frames while the view
 * model reports the modal as visible. Otherwise scanImage runs the scanner asynchronously, and
 * onScanComplete closes the frame before handing the results to handleBarcodes. handleBarcodes
 * shows the modal before checking anything, then either calls showResult with the URL or hides the
 * modal again.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner

import android.annotation.SuppressLint
import android.webkit.URLUtil
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse

@StabilityInferred(parameters = 0)
internal class WeroQrCodeAnalyzer(private val viewModel: WeroQrCodeScannerViewModel) :
    ImageAnalysis.Analyzer {

    private fun isUrlType(barcode: Barcode?): Boolean {
        return barcode != null && barcode.valueType == Barcode.TYPE_URL
    }

    private fun hasValidUrl(barcode: Barcode?): Boolean {
        val url = barcode?.url?.url ?: return false
        return URLUtil.isValidUrl(url)
    }

    private fun isValidUrlBarcode(barcode: Barcode?): Boolean {
        return isUrlType(barcode) && hasValidUrl(barcode)
    }

    private fun handleBarcodes(barcodes: List<Barcode>) {
        viewModel.showModal()

        // Only the first detected barcode is used; an empty list gives null, which fails isUrlType
        // and leads to hideModal.
        val barcode = barcodes.firstOrNull()

        if (isValidUrlBarcode(barcode)) {
            barcode?.url?.url?.let { url ->
                viewModel.showResult(url)
            } ?: run {
                viewModel.hideModal()
            }
        } else {
            viewModel.hideModal()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun scanImage(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return
        val inputImage =
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        val scanner = BarcodeScanning.getClient()
        scanner.process(inputImage).addOnCompleteListener {
            scanner.close()
            onScanComplete(imageProxy, this, it)
        }
    }

    private fun onScanComplete(
        imageProxy: ImageProxy,
        analyzer: WeroQrCodeAnalyzer,
        task: Task<List<Barcode>>
    ) {
        // Closing the frame lets CameraX deliver the next one, and it happens whether the scan
        // succeeded or failed.
        imageProxy.close()
        if (task.isSuccessful) {
            analyzer.handleBarcodes(task.result)
        } else {
            task.exception?.printStackTrace()
        }
    }

    override fun analyze(imageProxy: ImageProxy) {
        // While the modal is shown, frames are closed unscanned, so a pending result is not
        // replaced by a new scan.
        if (viewModel.isModalVisible().orFalse()) {
            imageProxy.close()
        } else {
            scanImage(imageProxy)
        }
    }
}
