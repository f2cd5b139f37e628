/*
 * Wraps Android bitmap calls: loadBitmap decodes a file path into a Bitmap, and scaleBitmap
 * resizes one to given dimensions.
 */
package fr.lantabex.pulsar.docupload.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class BitmapUtils {
    fun loadBitmap(path: String): Bitmap = BitmapFactory.decodeFile(path)

    fun scaleBitmap(bmp: Bitmap, width: Int, height: Int, filter: Boolean) =
        Bitmap.createScaledBitmap(bmp, width, height, filter)
}
