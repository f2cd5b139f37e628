package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The loader a screen shows while its content loads. */
class ContentLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs) {

    fun show() {
        visibility = VISIBLE
    }

    /** Hides the loader, then runs [onHidden] (showing the content). */
    fun hide(onHidden: () -> Unit = {}) {
        visibility = GONE
        onHidden()
    }
}
