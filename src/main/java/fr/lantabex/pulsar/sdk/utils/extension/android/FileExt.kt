package fr.lantabex.pulsar.sdk.utils.extension.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens [file] in another app that shows [mimeType]; the file is shared through the app's file
 * provider. Does nothing when no app can open it.
 */
fun Activity.openFileInExternalApp(file: File, mimeType: String) {
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, mimeType)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(Intent.createChooser(intent, null))
    } catch (e: ActivityNotFoundException) {
        // No app to open it with
    }
}

