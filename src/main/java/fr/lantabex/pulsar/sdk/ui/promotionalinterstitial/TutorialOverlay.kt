package fr.lantabex.pulsar.sdk.ui.promotionalinterstitial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.OverlayHighlighter

/**
 * A dimmed layer over the screen, with its children (the tutorial's texts) on top; its
 * [highlighter] cuts the highlighted view out of the dim. A new highlighter redraws the layer.
 */
class TutorialOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var highlighter: OverlayHighlighter? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(context.getColor(R.color.tutorial_overlay))
        highlighter?.drawOverlay(canvas, paint)
        canvas.restoreToCount(layer)
        super.dispatchDraw(canvas)
    }
}
