package fr.lantabex.pulsar.ui.widget.shimmer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible

/**
 * Placeholder content that pulses while something loads: [show] starts it, [hide] stops it, hides
 * the layout and then runs the callback.
 */
class ShimmeringFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val pulse = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f).apply {
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    fun startShimmer() = pulse.start()

    fun show() {
        isVisible = true
        startShimmer()
    }

    fun hide(callback: () -> Unit = {}) {
        pulse.cancel()
        alpha = 1f
        isVisible = false
        callback()
    }
}
