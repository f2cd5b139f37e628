/*
 * Draws the chart by hand: show stores the data and invalidates, and onDraw scales each visible
 * line between a zero label at the bottom and the largest visible value at the top, with colours
 * from a fixed cycle shared with the legend through colorOf.
 */
package fr.lantabex.pulsar.coach.ui.tracking.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import fr.lantabex.pulsar.ui.chart.maxOrZero

/** A line per shown category over the period's days, with the marked days as dots; amounts on the left. */
class TrackingLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var days = 0
    private var lines: List<ChartLine> = emptyList()
    private var formatYLabel: (Float) -> String = Float::toString
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 28f }

    fun show(days: Int, lines: List<ChartLine>, formatYLabel: (Float) -> String) {
        this.days = days
        this.lines = lines
        this.formatYLabel = formatYLabel
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // withIndex runs before filter so that each line keeps its index in the full list, and
        // hidden lines do not shift the colours of the others.
        val shown = lines.withIndex().filter { it.value.isVisible }
        val max = shown.flatMap { it.value.values }.maxOrZero()
        val top = labelPaint.textSize
        val bottom = height - top / 2
        canvas.drawText(formatYLabel(max), 0f, top, labelPaint)
        canvas.drawText(formatYLabel(0f), 0f, bottom, labelPaint)
        val left = labelPaint.measureText(formatYLabel(max)) + top
        // Both labels are drawn in any case, but no line is drawn with fewer than two days,
        // because x divides by days - 1, or with no positive value, because y divides by max.
        if (days < 2 || max <= 0f) return
        // With days 31, width 1000 and left 100, day 0 maps to 100 and day 30 to 100 + 900 × 30 /
        // 30 = 1000, the right edge; y puts max at top and 0 at bottom.
        val x = { day: Int -> left + (width - left) * day / (days - 1) }
        val y = { value: Float -> bottom - (bottom - top) * value / max }
        shown.forEach { (index, line) ->
            linePaint.color = colorOf(index)
            dotPaint.color = colorOf(index)
            val path = Path()
            line.values.forEachIndexed { day, value -> if (day == 0) path.moveTo(x(day), y(value)) else path.lineTo(x(day), y(value)) }
            canvas.drawPath(path, linePaint)
            // Each mark is a day index into values and must be below values.size.
            line.marks.forEach { day -> canvas.drawCircle(x(day), y(line.values[day]), DOT_RADIUS, dotPaint) }
        }
    }

    companion object {
        private const val DOT_RADIUS = 8f
        private val COLORS = intArrayOf(0xFF1565C0.toInt(), 0xFFC62828.toInt(), 0xFF2E7D32.toInt(), 0xFF6A1B9A.toInt(), 0xFFEF6C00.toInt(), 0xFF00838F.toInt())

        /** The colour of the [index]th category's line and legend. */
        fun colorOf(index: Int) = COLORS[index % COLORS.size]
    }
}
