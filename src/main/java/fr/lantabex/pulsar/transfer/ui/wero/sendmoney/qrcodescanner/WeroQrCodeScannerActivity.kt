/*
 * Scans a QR code with the back camera and turns the view model's effects into confirmation
 * screens or a finished result. onCreateComplete starts a 40-second timeout and then initCamera.
 * initCamera gets the camera provider asynchronously and binds a preview plus a frame analyzer
 * that reports to the view model. The timeoutTimer is shared state: an eligible-code effect,
 * onPause and onDestroy stop it, and a cancel or retry restarts it. If it fires, the activity
 * closes with an error toast and RESULT_CANCELED.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.qrcodescanner

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.google.common.util.concurrent.ListenableFuture

import android.widget.Toast
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.ActionOptions
import fr.lantabex.pulsar.sdk.ui.MessageOptions
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.databinding.TransferWeroQrCodeScannerActivityBinding

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import org.koin.androidx.viewmodel.ext.android.viewModel

class WeroQrCodeScannerActivity : MviActivity() {
    /**
     * Built on first use without locking. Every access in this class runs on the main thread,
     * through setContentView, view posts or runOnUiThread.
     */
    private val binding: TransferWeroQrCodeScannerActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferWeroQrCodeScannerActivityBinding.inflate(layoutInflater)
    }
    private val viewModel: WeroQrCodeScannerViewModel by viewModel()
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var cameraExecutor: ExecutorService
    override val menuResId = R.menu.transfer_wero_qr_code_scanner_menu
    private var timeoutTimer = Timer()

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // Both use cases are bound together to the activity's lifecycle, so the camera stops and
        // starts with it.
        cameraProvider.bindToLifecycle(
            this,
            cameraSelector,
            createImageAnalysis(),
            preview
        )
    }

    private fun createImageAnalysis(): ImageAnalysis {
        val realMetrics = DisplayMetrics()
        // Reading the real display size needs the preview view's display. initCamera posts
        // bindPreview to that view so this runs from the view's message queue.
        binding.previewView.display.getRealMetrics(realMetrics)

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so the
        // analyzer always works on the newest image.
        val imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(selectResolution(realMetrics.widthPixels, realMetrics.heightPixels))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setTargetRotation(0)
            .build()
        // Frames are analysed on the single-thread cameraExecutor, off the main thread.
        imageAnalysis.setAnalyzer(
            cameraExecutor, WeroQrCodeAnalyzer(viewModel)
        )
        return imageAnalysis
    }

    private fun initTimeoutDetection() {
        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer replaces it on every
        // restart.
        timeoutTimer.cancel()
        timeoutTimer = Timer()
        timeoutTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so finishing and toasting are moved to
                // the main thread.
                runOnUiThread {
                    finishWithError()
                    stopTimeoutDetection()
                }
            }
        }, 40000L)
    }

    private fun selectResolution(widthPixels: Int, heightPixels: Int): ResolutionSelector =
        ResolutionSelector.Builder().apply {
            // For a 1080x2400 screen the ratio is 2.22. That is 0.89 from 4:3 and 0.44 from 16:9,
            // so 16:9 is chosen. A 1536x2048 screen gives 1.33, and no strategy is set.
            val screenAspectRatio = max(widthPixels, heightPixels).toDouble() /
                min(widthPixels, heightPixels)
            // Switch the aspect ratio strategy when the screen is closer to 16:9 than to 4:3
            if (abs(screenAspectRatio - 4.0 / 3.0) > abs(
                    screenAspectRatio - 16.0 / 9.0
                )
            ) {
                setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
            }
        }.build()

    /**
     * The camera binding is left untouched; only the modal and the timeout are reset.
     */
    private fun restartScan() {
        viewModel.hideModal()
        initTimeoutDetection()
    }

    private fun showModalConfirmation(title: StringFactory) {
        showMessage(
            MessageOptions(
                screenTitle = stringFactoryOf(R.string.transfer_wero_qr_code_confirmation_title),
                title = title,
                content = emptyStringFactory(),
                illustration = R.drawable.transfer_wero_qr_code_confirmation_icon
            ),
            ActionOptions(
                {
                    // Confirming records the click, returns RESULT_OK and closes both the modal
                    // and the activity.
                    viewModel.trackNewContactClick()
                    setResult(RESULT_OK)
                    dismiss()
                    finish()
                },
                stringFactoryOf(R.string.transfer_wero_qr_code_confirmation_validate),
                {
                    // Cancelling restarts the timeout before dismissing, so the 40-second limit
                    // applies again.
                    restartScan()
                    dismiss()
                },
                stringFactoryOf(R.string.transfer_wero_qr_code_confirmation_cancel)
            )
        )
    }

    private fun showModalConfirmationWithNewAmount(
        mainTitle: StringFactory,
        oldAmount: Amount,
        newAmount: Amount
    ) = WeroQrCodeModalConfirmationFragment.show(
        this,
        mainTitle,
        oldAmount,
        newAmount,
        onAmountClicked = { viewModel.updateAmount(it) },
        onCancelClicked = { restartScan() }
    )

    /** After a failed lookup, the scan starts again with a new timeout. */
    override fun onRetry() {
        // Hides the progress bar that the Loading state showed.
        binding.progressBar.hide()
        stopTimeoutDetection()
        restartScan()
    }

    private fun stopTimeoutDetection() {
        timeoutTimer.cancel()
        timeoutTimer.purge()
    }

    override fun onDestroy() {
        stopTimeoutDetection()
        // cameraExecutor is only set in initCamera, so the check keeps onDestroy from throwing if
        // that never ran.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        super.onDestroy()
    }

    override fun onPause() {
        // Cancels the pending timeout so it cannot close the activity while it is paused.
        stopTimeoutDetection()
        super.onPause()
    }

    private fun finishWithError() {
        Toast.makeText(this, R.string.transfer_wero_qr_code_scanner_error, Toast.LENGTH_SHORT).show()
        // The launching intent is sent back unchanged with the cancel result.
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // The layout must be set before initCamera, whose posted binding uses previewView.
        setContentView(binding.root)
        viewModel.trackNewContactPage()
        setupToolbar()
        initTimeoutDetection()
        initCamera()

        with(viewModel) {
            observeState(viewModel) {
                // Only Loading changes the UI here; the progress bar is hidden again by the
                // eligible effects or by onRetry.
                when (it) {
                    is WeroQrCodeScannerState.Loading -> binding.progressBar.show()
                    else -> {
                        // Use case not handled
                    }
                }
            }

            observeEffect(viewModel) {
                when (it) {
                    is WeroQrCodeScannerEffect.OnWeroQrCodeEligible -> {
                        // The timeout is stopped so it cannot close the activity while the user
                        // reads the modal. The modal opens only once the progress bar has finished
                        // hiding.
                        stopTimeoutDetection()
                        binding.progressBar.hide {
                            showModalConfirmation(it.title)
                        }
                    }

                    is WeroQrCodeScannerEffect.OnWeroQrCodeEligibleWithNewAmount -> {
                        stopTimeoutDetection()
                        binding.progressBar.hide {
                            showModalConfirmationWithNewAmount(it.title, it.oldAmount, it.newAmount)
                        }
                    }

                    is WeroQrCodeScannerEffect.OnWeroQrCodeEligibleClose -> {
                        // Closes directly with RESULT_OK, without showing a modal.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    private fun initCamera() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so get() is called after the future has
        // completed and the UI can be touched here.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // A null provider or a device without a back camera both lead to finishWithError,
            // since orFalse turns a null check into false.
            if (cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA).orFalse()) {
                binding.previewView.post { bindPreview(cameraProvider) }
            } else {
                finishWithError()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    companion object
}
