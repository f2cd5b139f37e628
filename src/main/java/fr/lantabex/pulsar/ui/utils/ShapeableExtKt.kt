/*
 * Rounds the top and bottom corner pairs of a shape with radii read from dimension resources.
 */
package fr.lantabex.pulsar.ui.utils

import android.content.Context
import androidx.annotation.DimenRes
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.Shapeable

fun Shapeable.setCornerRadii(context: Context, @DimenRes top: Int, @DimenRes bottom: Int) {
    val bottomRadius = context.resources.getDimension(bottom)
    val topRadius = context.resources.getDimension(top)
    // Building from the current model keeps its other properties, so only the four corners change.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCorner(CornerFamily.ROUNDED, topRadius)
        .setTopRightCorner(CornerFamily.ROUNDED, topRadius)
        .setBottomLeftCorner(CornerFamily.ROUNDED, bottomRadius)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRadius)
        .build()
}
