package fr.lantabex.pulsar.ui.widget

import android.widget.Toast
import androidx.annotation.StringRes
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible

/**
 * A loading toaster shown over a screen while an action runs: [startLoading], then [stopLoading]
 * with what to do once it is gone.
 */
class ToasterLoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isVisible = false
    }

    fun startLoading() {
        isVisible = true
    }

    /** Hides the toaster, then runs [onStopped]. */
    fun stopLoading(onStopped: () -> Unit = {}) {
        isVisible = false
        onStopped()
    }

    /** Hides the toaster and tells the failure with [message]. */
    fun showError(@StringRes message: Int) {
        isVisible = false
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
