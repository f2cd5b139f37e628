package fr.lantabex.pulsar.transfer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import kotlin.concurrent.thread
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Stand-in for the phone's back camera and for ML Kit's barcode detector, neither of which
 * Robolectric has (no camera device; the detector is native code). Once the screen binds its
 * ImageAnalysis, the camera films [scene] about 30 times a second: each frame, a YUV image of
 * the scene drawn as a QR code, goes to the analyzer the screen set, a new one only once the
 * last is closed (CameraX's keep-only-latest). The scanner decodes the QR code in a frame's
 * luminance plane and types its value as ML Kit does (URL or text). Tests list the shadows
 * below in `@Config(shadows = ..., instrumentedPackages = [BARCODE_SCANNING])`.
 */
object CameraStandIn {
    const val BARCODE_SCANNING = "com.google.mlkit.vision.barcode.BarcodeScanning"
    private const val SIZE = 240

    /** The text shown to the camera as a QR code; null films a blank scene. */
    @Volatile var scene: String? = null
    @Volatile var hasBackCamera = true
    /** Frames handed to the analyzer so far. */
    @Volatile var frames = 0

    fun reset() {
        scene = null
        hasBackCamera = true
        frames = 0
    }

    /** Frames [analysis] until [owner] is destroyed (or, Robolectric not destroying it, finishing). */
    private fun film(owner: LifecycleOwner, analysis: StandInImageAnalysis) {
        // ML Kit's init provider comes from its library manifest, which Robolectric does not merge.
        MlKitContext.initializeIfNeeded((owner as Context).applicationContext, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        thread(isDaemon = true, name = "camera stand-in") {
            var last: Frame? = null
            while (owner.lifecycle.currentState != Lifecycle.State.DESTROYED && !(owner as Activity).isFinishing) {
                if (last?.closed != false && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val frame = Frame(scene).also { last = it }
                    frames++
                    analysis.executor.execute { analysis.analyzer.analyze(frame) }
                }
                Thread.sleep(33)
            }
        }
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
    class StandInCameraProviderCompanion {
        @Implementation
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
            val impl = Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl")
            val constructor = ProcessCameraProvider::class.java.getDeclaredConstructor(impl).apply { isAccessible = true }
            return Futures.immediateFuture(constructor.newInstance(impl.getDeclaredConstructor().newInstance()))
        }
    }

    @Implements(ProcessCameraProvider::class, isInAndroidSdk = false)
    class StandInCameraProvider {
        @Implementation
        fun hasCamera(cameraSelector: CameraSelector): Boolean =
            hasBackCamera && cameraSelector.lensFacing == CameraSelector.LENS_FACING_BACK

        @Implementation
        fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera? {
            useCases.filterIsInstance<ImageAnalysis>().forEach { film(lifecycleOwner, Shadow.extract(it)) }
            return null
        }
    }

    @Implements(ImageAnalysis::class, isInAndroidSdk = false)
    class StandInImageAnalysis {
        lateinit var executor: Executor
        lateinit var analyzer: ImageAnalysis.Analyzer

        @Implementation
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
            this.executor = executor
            this.analyzer = analyzer
        }
    }

    @Implements(BarcodeScanning::class, isInAndroidSdk = false)
    class StandInBarcodeScanning {
        companion object {
            @JvmStatic
            @Implementation
            fun getClient(): BarcodeScanner = Scanner
        }
    }

    /** A YUV_420_888 frame: the scene's QR code in black on white, grey chroma. */
    private class Frame(scene: String?) : ImageProxy {
        @Volatile var closed = false
        private val image = object : Image() {
            private val luminance = ByteArray(SIZE * SIZE) { -1 }.also { pixels ->
                scene?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, SIZE, SIZE) }?.let { code ->
                    for (y in 0 until SIZE) for (x in 0 until SIZE) if (code[x, y]) pixels[y * SIZE + x] = 0
                }
            }
            private val planes = arrayOf(plane(luminance, SIZE), plane(ByteArray(SIZE * SIZE / 4) { -128 }, SIZE / 2), plane(ByteArray(SIZE * SIZE / 4) { -128 }, SIZE / 2))
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = SIZE
            override fun getHeight() = SIZE
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = planes
            override fun close() = Unit
        }

        private fun plane(bytes: ByteArray, stride: Int) = object : Image.Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }

        override fun close() {
            closed = true
        }
        override fun getCropRect() = Rect(0, 0, SIZE, SIZE)
        override fun setCropRect(rect: Rect?) = Unit
        override fun getFormat() = image.format
        override fun getHeight() = SIZE
        override fun getWidth() = SIZE
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = plane.rowStride
                override fun getPixelStride() = plane.pixelStride
                override fun getBuffer(): ByteBuffer = plane.buffer
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        override fun getImage(): Image = image
    }

    /** ML Kit's scanner as the analyzer uses it: a media image in, the barcodes found out. */
    private object Scanner : BarcodeScanner {
        override fun process(image: InputImage): Task<List<Barcode>> {
            val buffer = image.planes!![0].buffer
            val luminance = ByteArray(buffer.remaining()).also { buffer.get(it) }
            val source = PlanarYUVLuminanceSource(luminance, image.width, image.height, 0, 0, image.width, image.height, false)
            val text = try {
                // The frame holds the code alone: read as such, any link decodes (unhinted, a few in a thousand are missed).
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
            } catch (e: ReaderException) {
                return Tasks.forResult(emptyList())
            }
            return Tasks.forResult(listOf(Barcode(QrCode(text))))
        }
        override fun process(image: MlImage): Task<List<Barcode>> = throw UnsupportedOperationException()
        override fun process(bitmap: Bitmap, rotation: Int) = process(InputImage.fromBitmap(bitmap, rotation))
        override fun process(image: Image, rotation: Int) = process(InputImage.fromMediaImage(image, rotation))
        override fun process(image: Image, rotation: Int, matrix: Matrix) = process(InputImage.fromMediaImage(image, rotation, matrix))
        override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int) =
            process(InputImage.fromByteBuffer(buffer, width, height, rotation, format))
        override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
        override fun getOptionalFeatures() = emptyArray<Feature>()
        override fun close() = Unit
    }

    /** A QR code's value, a URL when it reads as a web address, as ML Kit types it. */
    private class QrCode(private val text: String) : BarcodeSource {
        private val isUrl = Regex("^(https?://|www\\.)", RegexOption.IGNORE_CASE).containsMatchIn(text)
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = if (isUrl) Barcode.TYPE_URL else Barcode.TYPE_TEXT
        override fun getUrl() = if (isUrl) Barcode.UrlBookmark("", text) else null
        override fun getRawValue() = text
        override fun getDisplayValue() = text
        override fun getRawBytes() = text.toByteArray()
        override fun getBoundingBox(): Rect? = null
        override fun getCornerPoints(): Array<Point>? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getWifi(): Barcode.WiFi? = null
    }
}
