/*
 * Draws the stroked outline of a group of RecyclerView items, one piece per item: a top cap, open
 * sides for middle items, a bottom cap, or a full rounded rectangle for collapsed items. Vertical
 * edges sit margin pixels outside the view's left and right, and corners use one fixed radius.
 */
package fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.annotation.DimenRes
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.utils.getColorFromAttr
import fr.lantabex.pulsar.ui.utils.dimensionPixelSize

/**
 * A GroupBorderDrawer draws borders around a group.
 */
class GroupBorderDrawer(private val context: Context,
                        @DimenRes topBottomMarginDimen: Int
) {
    /**
     * Horizontal outset of the border beyond the view; middle-item sides also extend this far
     * downward.
     */
    private val margin: Float = context.dimensionPixelSize(topBottomMarginDimen).toFloat()
    private val cornerRadius: Float = context.dimensionPixelSize(R.dimen.b).toFloat()
    private val paint: Paint = Paint().apply {
        color = context.getColorFromAttr(R.attr.a)
        style = Paint.Style.STROKE
        strokeWidth = context.dimensionPixelSize(R.dimen.j).toFloat()
    }

    /**
     * Traces a U open at the top. The path runs down the left side, through the bottom-left arc
     * from 180° back to 90°, and along a straight bottom edge that the second arc joins because
     * its forceMoveTo is false. It then takes the bottom-right arc from 90° to 0° and runs up the
     * right side. With margin 8, radius 12, left 16 and bottom 200, the left side runs at x 8 down
     * to y 188.
     */
    fun drawBottomBorder(view: View, canvas: Canvas) {
        val borderPath = Path()
        borderPath.moveTo(view.left.toFloat() - margin, view.top.toFloat())
        borderPath.lineTo(view.left.toFloat() - margin, view.bottom - cornerRadius)
        // forceMoveTo true starts a new contour, but at the point the line just reached, so no gap
        // appears.
        borderPath.arcTo(
                view.left - margin,
                view.bottom - 2 * cornerRadius,
                view.left - margin + 2 * cornerRadius,
                view.bottom.toFloat(),
                180F,
                -90F,
                true)
        borderPath.arcTo(
                view.right + margin - 2 * cornerRadius,
                view.bottom - 2 * cornerRadius,
                view.right + margin,
                view.bottom.toFloat(),
                90F,
                -90F,
                false)
        borderPath.lineTo(view.right.toFloat() + margin, view.top.toFloat())
        canvas.drawPath(borderPath, paint)
    }

    /**
     * Mirror of the bottom border: an upside-down U open at the bottom, with arcs sweeping 180° to
     * 270° and 270° to 360°.
     */
    fun drawTopBorder(view: View, canvas: Canvas) {
        val borderPath = Path()
        borderPath.moveTo(view.left - margin, view.bottom.toFloat())
        borderPath.lineTo(view.left - margin, view.top + cornerRadius)
        borderPath.arcTo(
                view.left - margin,
                view.top.toFloat(),
                view.left - margin + 2 * cornerRadius,
                view.top + 2 * cornerRadius,
                180F,
                90F,
                true)
        borderPath.arcTo(
                view.right + margin - 2 * cornerRadius,
                view.top.toFloat(),
                view.right + margin,
                view.top + 2 * cornerRadius,
                270F,
                90F,
                false)
        borderPath.lineTo(view.right + margin, view.bottom.toFloat())
        canvas.drawPath(borderPath, paint)
    }

    fun drawMiddleBorder(view: View, canvas: Canvas) {
        val borderPath = Path()
        borderPath.moveTo(view.left - margin, view.top.toFloat())
        // Lines run margin pixels past the bottom, into the space below the item.
        borderPath.lineTo(view.left - margin, view.bottom + margin)
        borderPath.moveTo(view.right.toFloat() + margin, view.top.toFloat())
        borderPath.lineTo(view.right.toFloat() + margin, view.bottom + margin)
        canvas.drawPath(borderPath, paint)
    }

    fun drawCollapsedBorder(view: View, canvas: Canvas) {
        canvas.drawRoundRect(
                view.left - margin,
                view.top.toFloat(),
                view.right + margin,
                view.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                paint
        )
    }
}
