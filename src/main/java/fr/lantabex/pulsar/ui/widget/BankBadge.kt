/*
 * A text view styled entirely in code as a filled oval badge: at least 32dp square, with centered
 * text and fixed text and fill colours.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A round badge with a bank's initial, telling which bank an account is held in. */
class BankBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        // Converts 32dp to pixels with the display density; for example, density 2.0 gives 64 px,
        // and toInt truncates any fraction.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics).toInt()
        minWidth = size
        minHeight = size
        gravity = Gravity.CENTER
        setTextColor(0xFF212121.toInt())
        // Each badge gets its own GradientDrawable, so changing one badge's fill leaves the others
        // unchanged.
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0xFFE3F2FD.toInt())
        }
    }
}
