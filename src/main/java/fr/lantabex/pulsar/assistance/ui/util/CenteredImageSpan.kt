/*
 * Overrides ImageSpan's drawing so the drawable's vertical middle sits on the middle of the text's
 * ascent-to-descent band, by moving the canvas before drawing the drawable.
 */
package fr.lantabex.pulsar.assistance.ui.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span centred on the line's text instead of sitting on its baseline. */
internal class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val fontMetrics = paint.fontMetricsInt
        // y is the baseline and ascent is negative. With ascent -20, descent 6, y 100 and a
        // drawable 16 high, the drawable's top lands at 100 - 7 - 8 = 85. Integer division
        // truncates.
        val transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - drawable.bounds.height() / 2
        // save and restore keep the translation from leaking into whatever the canvas draws next.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
