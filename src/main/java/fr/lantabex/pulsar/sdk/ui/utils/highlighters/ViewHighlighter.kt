/*
 * Punches a rounded-rectangle hole in an overlay around the focus view's row. The hole spans the
 * view's width less a margin and is as tall as the view, centred on the focus centre, then widened
 * by spread.
 */
package fr.lantabex.pulsar.sdk.ui.utils.highlighters

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import fr.lantabex.pulsar.ui.utils.dpToPx

/**
 * @suppress
 * @property focusView The [FocusView] to focus on.
 */
@Suppress("kdoc:missing-documentation")
class ViewHighlighter(override val focusView: FocusView?) : OverlayHighlighter {

    private val bounds = RectF()

    override var spread: Int = 0

    override fun drawOverlay(canvas: Canvas, paint: Paint) {
        // Spread grows the hole unevenly: with spread 8 it widens by 2 px on each side and by 80
        // px above and below.
        val spreadX = spread / 4
        val spreadY = spread * 10

        // A copy of the caller's paint set to CLEAR mode, so the shape erases overlay pixels
        // instead of painting over them, while the caller's paint stays unchanged.
        val eraserPaint = Paint(paint).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }


        focusView?.run {

            val displayFocusViewBounds = circularFocus
            val left = view.dpToPx(OVERLAY_LEFT_MARGIN).toFloat()
            val top = displayFocusViewBounds.centerY - (this.view.height / 2) - spreadY
            val right = view.width - left + spreadX
            val bottom = displayFocusViewBounds.centerY + (this.view.height / 2) + spreadY
            bounds.set(left - spreadX, top, right, bottom)

            val radius = view.dpToPx(CORNER_RADIUS).toFloat()
            canvas.drawRoundRect(bounds, radius, radius, eraserPaint)
        }
    }

    companion object {
        private const val OVERLAY_LEFT_MARGIN = 8
        private const val CORNER_RADIUS = 4
    }
}
