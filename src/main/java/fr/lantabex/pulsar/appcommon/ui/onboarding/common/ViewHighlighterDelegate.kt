/*
 * Animates a rounded highlight rectangle around on-screen views. createFocus turns a view into a
 * focus shape. showFocus reveals that shape and then runs a highlight animation, and
 * transitionFocus morphs from one focus to the next before highlighting the new one. Every
 * animator reports its frames to onUpdate, which does the actual drawing. The two animator fields
 * are the shared state that transitionFocus and cancelAnimation stop.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.common

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.FocusView
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.RectangularFocus
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.createMorphAnimator
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.createRevealAnimator
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero

class ViewHighlighterDelegate(
    private val highlightMargin: Float,
    private val highlightRadius: Float,
    private val topOffset: Int?,
    private val onUpdate: (RectangularFocus) -> Unit,
) {

    /**
     * Holds the last highlight animator. The morph animator is held in runningMorphAnimator, and
     * the reveal animator from showFocus is never stored here.
     */
    private var runningAnimator: Animator? = null

    private var runningMorphAnimator: Animator? = null

    /**
     * A null topOffset becomes 0 through orZero, and the margin is added around the view's bounds
     * by withMargin.
     */
    fun createFocus(view: View): RectangularFocus {
        return FocusView(
            view = view,
            topMargin = topOffset.orZero(),
            radius = highlightRadius,
        ).withMargin(highlightMargin)
    }

    fun showFocus(focus: RectangularFocus) {
        val animator = focus.createRevealAnimator(onUpdate = onUpdate)
        animator.start()
        animateFocus(focus)
    }

    fun transitionFocus(
        oldFocus: RectangularFocus,
        newFocus: RectangularFocus,
    ) {
        // Both earlier animators are cancelled first so that they stop sending frames to onUpdate
        // while the morph runs.
        runningAnimator?.cancel()
        runningMorphAnimator?.cancel()
        val morphAnimator = createMorphAnimator(oldFocus, newFocus, onUpdate)
        morphAnimator.duration = MORPH_DURATION
        morphAnimator.interpolator = AccelerateDecelerateInterpolator()
        morphAnimator.start()
        runningMorphAnimator = morphAnimator
        // The highlight starts 200 ms after this call, partway through the 400 ms morph. The morph
        // runs from 0 to 400 ms and the highlight from 200 to 600 ms.
        animateFocus(newFocus)
    }

    fun cancelAnimation() {
        runningAnimator?.cancel()
        runningAnimator = null
        runningMorphAnimator?.cancel()
        runningMorphAnimator = null
    }

    /**
     * The highlight lasts 400 ms after a 200 ms delay, ending 600 ms after the call. It is stored
     * in runningAnimator so that cancelAnimation and transitionFocus can stop it.
     */
    private fun animateFocus(focus: RectangularFocus) {
        val animator = focus.createHighlightAnimator(onUpdate)
        animator.duration = 400
        animator.startDelay = 200
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
        runningAnimator = animator
    }

    private companion object {

        /**
         * Same length as the highlight duration set in animateFocus.
         */
        const val MORPH_DURATION = 400L
    }
}
