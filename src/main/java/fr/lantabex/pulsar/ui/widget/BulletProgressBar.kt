package fr.lantabex.pulsar.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * The steps of a flow as a row of bullets; the bullet of the current step is filled in
 * [setBulletColor], the others are outlined. The current bullet can fill up over its step's
 * time ([createProgressAnimator]).
 */
class BulletProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var count = 0
    private var selectedIndex = 0
    private var progress = 1f
    private val radius = resources.displayMetrics.density * RADIUS_DP
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = radius / 3 }

    fun setBulletCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    /** Marks the step [index] (from 0) as the current one. */
    fun setSelectedBulletIndex(index: Int) {
        selectedIndex = index
        invalidate()
    }

    /** Empties the current bullet until its progress runs. */
    fun reset() {
        progress = 0f
        invalidate()
    }

    /** Fills the current bullet over [duration] ms. */
    fun createProgressAnimator(duration: Long): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).setDuration(duration).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }

    fun setBulletColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (radius * (4 * count - 1)).toInt().coerceAtLeast(0) + paddingLeft + paddingRight
        val height = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        repeat(count) { index ->
            paint.style = if (index == selectedIndex) Paint.Style.FILL else Paint.Style.STROKE
            val r = if (index == selectedIndex) (radius - paint.strokeWidth / 2) * progress else radius - paint.strokeWidth / 2
            canvas.drawCircle(paddingLeft + radius * (1 + 4 * index), y, r, paint)
        }
    }

    private companion object {
        const val RADIUS_DP = 4f
    }
}
