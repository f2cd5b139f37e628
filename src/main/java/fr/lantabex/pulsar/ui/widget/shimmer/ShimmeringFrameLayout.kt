/*
 * Pulses its own alpha between 1 and 0.4 with a single reversing, endlessly repeating animator.
 * startShimmer shows the frame and starts the pulse. stopShimmer cancels the pulse, restores full
 * opacity, hides the frame and only then calls back.
 */
package fr.lantabex.pulsar.ui.widget.shimmer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose placeholders pulse while content loads.
 */
class ShimmeringFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The animator targets this view's ALPHA, so all children fade with the frame; each half-cycle
     * lasts 800 ms.
     */
    private val animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f).apply {
        duration = PULSE_MS
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    fun startShimmer() {
        visibility = VISIBLE
        // The isStarted check keeps a second call from restarting the pulse mid-cycle.
        if (!animator.isStarted) animator.start()
    }

    /** Stops the pulse, hides the frame, then runs [onStopped]. */
    fun stopShimmer(onStopped: () -> Unit) {
        animator.cancel()
        // cancel leaves alpha wherever the pulse stopped, for example 0.7, so alpha is reset to
        // keep the frame opaque if it is made visible again without the pulse.
        alpha = 1f
        visibility = GONE
        onStopped()
    }

    private companion object {
        const val PULSE_MS = 800L
    }
}
