/*
 * Decodes an image from a content URI into a bitmap and turns it upright according to its EXIF
 * orientation. The image is decoded with the API suited to the device version, then the URI is
 * opened again to read its EXIF data. A 90, 180 or 270 degree tag yields a rotated copy, while any
 * other tag or a failed EXIF read keeps the decoded bitmap as is.
 */
package fr.lantabex.pulsar.transfer.ui.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import java.io.InputStream

import timber.log.Timber

fun decodeBitmapFromUri(
    uri: Uri?,
    activity: Activity
): Bitmap? {
    // A null URI gives null without touching the content resolver.
    return uri?.let { activity.loadBitmap(uri) }
}

private fun Activity.loadBitmap(uri: Uri): Bitmap {
    val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getBitmap(contentResolver, uri)
    } else {
        val source = ImageDecoder.createSource(contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    }
    // If the stream cannot be opened, the unrotated bitmap is returned.
    contentResolver.openInputStream(uri)?.use {
        return bitmap.applyExifRotation(it) ?: bitmap
    } ?: return bitmap
}

// Retourne null si l'orientation EXIF ne demande aucune rotation.
private fun Bitmap.applyExifRotation(inputStream: InputStream): Bitmap? {
    return when (readExifOrientation(inputStream)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(90)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(180)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(270)
        else -> null
    }
}

private fun readExifOrientation(inputStream: InputStream): Int {
    return try {
        val exif = ExifInterface(inputStream)
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (t: Throwable) {
        Timber.e(t)
        ExifInterface.ORIENTATION_NORMAL
    }
}

private fun Bitmap.rotateBitmap(degrees: Int): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees.toFloat())
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
