package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible

/**
 * A full-screen loader over a screen's content: [show] while the content loads, [hide] once it
 * is there.
 */
class ContentLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
    }

    fun show() {
        isVisible = true
    }

    /** Hides the loader, then runs [onHidden] (which fills the content). */
    fun hide(onHidden: () -> Unit = {}) {
        isVisible = false
        onHidden()
    }
}
