package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A progress indicator shown while a screen loads its content.
 */
class ContentLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    fun showLoading() {
        visibility = VISIBLE
    }

    /** Hides the indicator, then runs [onHidden] (e.g. to show the content in its place). */
    fun hideLoading(onHidden: () -> Unit) {
        visibility = GONE
        onHidden()
    }
}
