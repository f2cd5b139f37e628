/*
 * Lets an overlay have each highlighter draw its own shape onto the canvas, adjusted by spread.
 */
package fr.lantabex.pulsar.sdk.ui.utils.highlighters

import android.graphics.Canvas
import android.graphics.Paint

/**
 * @suppress
 */
@Suppress("kdoc:missing-documentation")
interface OverlayHighlighter {
    fun drawOverlay(canvas: Canvas, paint: Paint)
    val focusView: FocusView?
    var spread: Int
}
