/*
 * A plain view that fills its background with a fixed colour and measures to the full width it is
 * offered and a height of one dp, converted by dpToPx. createDivider wraps it in match-parent
 * width layout params.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import fr.lantabex.pulsar.ui.utils.dpToPx

/** A one-pixel-high line between rows. */
class Divider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        setBackgroundColor(DIVIDER_COLOR)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored, so a layout height set by the parent or in XML has no effect
        // on the divider.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), context.dpToPx(1))
    }

    private companion object {
        const val DIVIDER_COLOR = 0x1F000000
    }
}

/** A full-width [Divider] to add under a row. */
fun createDivider(context: Context): Divider = Divider(context).apply {
    // The height is WRAP_CONTENT, but onMeasure sets the divider's height regardless of it.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
