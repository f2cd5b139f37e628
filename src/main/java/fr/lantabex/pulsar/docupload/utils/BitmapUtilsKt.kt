/*
 * Computes target bitmap dimensions so the shorter side equals maxValue, keeping the aspect ratio,
 * only when both sides exceed maxValue.
 */
@file:JvmName("BitmapUtilsKt")

package fr.lantabex.pulsar.docupload.utils

fun calculateScaledSize(widthBitmap: Int, heightBitmap: Int, maxValue: Int): Pair<Int, Int> {
    return if ((widthBitmap > maxValue) && (heightBitmap > maxValue)) {
        // Example: 2000x1000 with max 500 gives ratio 2.0, so (1000, 500); 1000x2000 gives ratio
        // 0.5, so (500, 1000); a square takes the else branch, giving (500, 500).
        val ratioBitmap = widthBitmap.toFloat() / heightBitmap
        if (ratioBitmap > 1) {
            Pair((maxValue * ratioBitmap).toInt(), maxValue)
        } else {
            Pair(maxValue, (maxValue / ratioBitmap).toInt())
        }
    } else {
        Pair(widthBitmap, heightBitmap)
    }
}
