package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * A box of information: a title, an optional text and an optional action, coloured by its
 * [InfoBoxStyle].
 */
class InfoBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class InfoBoxStyle(val backgroundColor: Int) {
        ERROR(0xFFFDECEA.toInt()),
        INFORMATIVE(0xFFE3F2FD.toInt()),
        NEUTRAL(0xFFF5F5F5.toInt())
    }

    private val title = TextView(context)
    private val text = TextView(context)
    private val action = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        listOf(title, text, action).forEach { it.setTextColor(0xFF212121.toInt()); addView(it) }
    }

    /** Shows the texts (null ones are hidden) in the given style; the action runs [onAction]. */
    fun bind(
        title: CharSequence,
        text: CharSequence?,
        actionText: CharSequence?,
        style: InfoBoxStyle,
        onAction: (() -> Unit)?
    ) {
        this.title.text = title
        this.text.text = text
        this.text.isVisible = text != null
        action.text = actionText
        action.isVisible = actionText != null && onAction != null
        action.setOnClickListener { onAction?.invoke() }
        setBackgroundColor(style.backgroundColor)
    }
}
