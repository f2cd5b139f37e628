package fr.lantabex.pulsar.sdk.utils

import android.content.Context
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads files into the app's storage: history downloads (kept statements and documents) under
 * the files directory, the others under the cache directory.
 */
class FileDownloader(private val context: Context, private val httpClient: OkHttpClient) {

    /** Downloads [url] into `documents/download.<fileType>`. */
    fun download(url: String, fileType: String, isHistoryDownload: Boolean): Single<File> =
        downloadFile(url, "documents/download.${fileType.substringAfterLast('.').lowercase()}", isHistoryDownload)

    /** Downloads [url] into [path], replacing the file there; an HTTP error fails with a [BAPIException]. */
    fun downloadFile(url: String, path: String, isHistoryDownload: Boolean): Single<File> = Single.fromCallable {
        val file = File(if (isHistoryDownload) context.filesDir else context.cacheDir, path)
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw BAPIException(response.code, null)
            file.parentFile?.mkdirs()
            file.outputStream().use { out -> response.body?.byteStream()?.copyTo(out) }
        }
        file
    }
}
