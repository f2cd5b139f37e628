package fr.lantabex.pulsar.sdk.ui.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Loads pictures: downloaded from their URL with [client] and decoded, or from the app's drawables.
 * A failed download or an answer that is no picture fails with [IOException].
 */
class ImageLoader(private val context: Context, private val client: OkHttpClient) {

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun loadBitmapFromUrl(url: String): Deferred<Bitmap> = GlobalScope.async(Dispatchers.IO) { download(url) }

    fun loadBitmapFromResource(@DrawableRes id: Int): Deferred<Bitmap> = try {
        CompletableDeferred(drawable(id).toBitmap())
    } catch (e: Exception) {
        CompletableDeferred<Bitmap>().apply { completeExceptionally(e) }
    }

    fun loadImage(url: String): Single<Bitmap> = Single.fromCallable { download(url) }.subscribeOn(Schedulers.io())

    /** A request for the picture at [url], shown in an image view by [ImageRequest.into]. */
    fun load(url: String) = ImageRequest(url)

    private fun drawable(@DrawableRes id: Int): Drawable =
        requireNotNull(ContextCompat.getDrawable(context, id)) { "No drawable $id" }

    private fun download(url: String): Bitmap =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val bytes = response.body?.bytes() ?: throw IOException("No body for $url")
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("No picture at $url")
        }

    /**
     * The [placeholder] shows while the picture downloads; the [error] drawable replaces it when
     * the download fails.
     */
    inner class ImageRequest internal constructor(private val url: String) {
        private var placeholder: Drawable? = null
        private var error: Drawable? = null

        fun placeholder(drawable: Drawable?) = apply { placeholder = drawable }

        fun error(drawable: Drawable?) = apply { error = drawable }

        fun into(view: ImageView) {
            view.setImageDrawable(placeholder)
            val main = Handler(Looper.getMainLooper())
            loadImage(url).subscribe(
                { bitmap -> main.post { view.setImageBitmap(bitmap) } },
                { main.post { view.setImageDrawable(error) } },
            )
        }
    }
}
