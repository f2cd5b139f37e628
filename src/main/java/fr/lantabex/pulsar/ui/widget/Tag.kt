/*
 * A text view drawn as a rounded pill whose fill and text colours come from the chosen Style. The
 * current style can be read from outside but changed only through setStyle, which the constructor
 * calls with NORMAL so every tag starts styled.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A short label on a coloured pill; its [Style] gives the colours.
 */
class Tag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /**
     * Each entry pairs a fill colour with a text colour, both as ARGB ints.
     */
    enum class Style(val background: Int, val text: Int) {
        NORMAL(0xFFECEFF1.toInt(), 0xFF263238.toInt()),
        SUCCESS(0xFFE8F5E9.toInt(), 0xFF1B5E20.toInt()),
        WARNING(0xFFFFF3E0.toInt(), 0xFF8A4B00.toInt()),
        ERROR(0xFFFFEBEE.toInt(), 0xFFB71C1C.toInt()),
    }

    /**
     * The setter is private, so setStyle is the only place this changes, together with the
     * background and the text colour.
     */
    var style: Style = Style.NORMAL
        private set

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        // The 6dp unit sets horizontal padding at twice its value and vertical padding at half of
        // it. For example, at density 1 that gives 12 px left and right and 3 px top and bottom.
        setPadding(padding * 2, padding / 2, padding * 2, padding / 2)
        setStyle(Style.NORMAL)
    }

    fun setStyle(style: Style) {
        this.style = style
        // A fresh drawable is built on each call, so each tag and each style change owns its
        // background.
        background = GradientDrawable().apply {
            // The corner radius is a fixed 100 px, not scaled by density.
            cornerRadius = 100f
            setColor(style.background)
        }
        setTextColor(style.text)
    }
}
