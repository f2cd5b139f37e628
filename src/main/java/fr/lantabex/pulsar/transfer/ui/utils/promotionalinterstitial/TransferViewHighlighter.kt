/*
 * Cuts a rounded hole in an overlay so the focused view shows through. drawOverlay erases a
 * rounded rectangle the size of the focus view, centred on its circular focus point, and draws
 * nothing when no focus view is set. The spread property only stores its value in a private field.
 */
package fr.lantabex.pulsar.transfer.ui.utils.promotionalinterstitial

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.FocusView
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.OverlayHighlighter
import fr.lantabex.pulsar.ui.utils.dpToPx

class TransferViewHighlighter(
    override val focusView: FocusView?
) : OverlayHighlighter {
    private val highlightRect = RectF()
    private var alpha: Int = 0

    override fun drawOverlay(canvas: Canvas, paint: Paint) {
        // The paint is copied so the caller's paint keeps its own transfer mode, and CLEAR erases
        // overlay pixels inside the shape instead of painting over them.
        val xferPaint = Paint(paint)
        xferPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        xferPaint.isAntiAlias = true

        val focusViewZoomed = focusView
        if (focusViewZoomed != null) {
            val reveal = focusViewZoomed.circularFocus
            // Half-sizes use integer division, so a width of 101 gives 50. With a centre y of 300
            // and a height of 40, the vertical span is 280 to 320.
            highlightRect.set(
                reveal.centerX + focusViewZoomed.view.width / 2,
                reveal.centerY - focusViewZoomed.view.height / 2,
                reveal.centerX - focusViewZoomed.view.width / 2,
                reveal.centerY + focusViewZoomed.view.height / 2
            )

            val radius = focusViewZoomed.view.dpToPx(4).toFloat()

            canvas.drawRoundRect(
                highlightRect,
                radius,
                radius,
                xferPaint
            )
        }
    }

    override var spread: Int
        get() = alpha
        set(spread) {
            alpha = spread
        }
}
