package fr.lantabex.pulsar.sdk.ui.utils.highlighters

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

/**
 * Highlights [rect] grown by [margin] (and [spread] on each side) with corners of [radius]: the
 * overlay gets a hole there, opened to [holeOpacity] (1 clear, 0 closed), while the rest of the
 * overlay shows at [overlayOpacity]. The animators below hand out the steps of a change.
 */
class RectangularFocus(
    val rect: RectF,
    val radius: Float,
    val margin: Float = 0f,
    override val focusView: FocusView? = null,
    val holeOpacity: Float = 1f,
    val overlayOpacity: Float = 1f,
) : OverlayHighlighter {

    /**
     * The highlight of a view's visible [rect] (window coordinates) drawn at [offset], its top-left
     * corner in the overlay; [marginHorizontal] widens it on both sides.
     */
    constructor(rect: Rect, offset: Point, margin: Float, radius: Float, marginHorizontal: Float) : this(
        RectF(offset.x - marginHorizontal, offset.y.toFloat(), offset.x + rect.width() + marginHorizontal, (offset.y + rect.height()).toFloat()),
        radius,
        margin,
    )

    override var spread: Int = 0

    override fun drawOverlay(canvas: Canvas, paint: Paint) {
        val eraser = Paint(paint).apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
        if (overlayOpacity < 1f) {
            eraser.alpha = ((1f - overlayOpacity) * 255).toInt()
            canvas.drawPaint(eraser)
        }
        eraser.alpha = (holeOpacity * 255).toInt()
        val grow = margin + spread
        val hole = RectF(rect.left - grow, rect.top - grow, rect.right + grow, rect.bottom + grow)
        canvas.drawRoundRect(hole, radius, radius, eraser)
    }

    /** The highlight swells by its margin and comes back, drawing the eye to it. */
    fun createHighlightAnimator(onUpdate: (RectangularFocus) -> Unit): ValueAnimator =
        animate(onUpdate) { fraction ->
            copy().also { it.spread = (margin * (if (fraction < 0.5f) fraction else 1f - fraction)).toInt() }
        }

    /** The hole widens from the rectangle's edge to its margin. */
    fun animateMargin(onUpdate: (RectangularFocus) -> Unit): ValueAnimator =
        animate(onUpdate) { copy(margin = margin * it) }

    internal fun copy(
        rect: RectF = this.rect,
        radius: Float = this.radius,
        margin: Float = this.margin,
        holeOpacity: Float = this.holeOpacity,
        overlayOpacity: Float = this.overlayOpacity,
    ) = RectangularFocus(rect, radius, margin, focusView, holeOpacity, overlayOpacity)
}
