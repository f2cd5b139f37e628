/*
 * Base behaviour for tutorial step templates that highlight a target view with a rounded
 * rectangular focus. Highlight geometry comes lazily from dimension resources. Taps and swipes go
 * to the view model: a click completes the current substep and a next gesture advances the step.
 * The focus animation handles only a RectangularFocus and writes each intermediate highlighter
 * back into the overlay.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.GestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.SwipeListener
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.OverlayHighlighter
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.RectangularFocus
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.dissolve
import fr.lantabex.pulsar.ui.utils.fadeIn

abstract class BaseTutorialTemplateV2<T : DisplayableStep, Substeps : Enum<Substeps>>(
    context: Context,
    private val viewModel: TutorialStepViewModel,
) : TutorialTemplateV2 {

    /**
     * Lazy, so resources are read on first access, not at construction; marginHorizontalFocus and
     * highlightMargin read the same dimension, so they stay equal unless a subclass overrides one.
     */
    open val marginHorizontalFocus: Float by lazy {
        context.resources.getDimensionPixelSize(R.dimen.appcommon__f).toFloat()
    }

    open val highlightMargin: Float by lazy {
        context.resources.getDimensionPixelSize(R.dimen.appcommon__f).toFloat()
    }

    open val highlightRadius: Float by lazy {
        context.resources.getDimensionPixelSize(R.dimen.appcommon__a).toFloat()
    }

    /**
     * Both callbacks return true after calling the view model.
     */
    override val gestureListener: GestureDetector.OnGestureListener? = SwipeListener(
        onClick = {
            viewModel.subStepCompleted()
            true
        },
        onNext = {
            viewModel.goToNextStep()
            true
        },
    )

    override fun animatorFocus(
        overlay: TutorialOverlay,
        view: OverlayHighlighter,
        durationAnimation: Long,
    ): AnimatorSet? {
        // Any other highlighter type yields null, so the caller gets no focus animation.
        return if (view is RectangularFocus) {
            // Each frame's highlighter is assigned to the overlay so it shows the current
            // intermediate shape.
            val animator = view.dissolve(view) { overlay.highlighter = it }.apply {
                duration = durationAnimation
                interpolator = AccelerateDecelerateInterpolator()
            }
            val animatorMargin = view.animateMargin {
                overlay.highlighter = it
            }.apply {
                // Fixed regardless of durationAnimation: with durationAnimation = 300 the sequence
                // lasts 300 + 400 = 700 ms.
                duration = 400L
                interpolator = AccelerateDecelerateInterpolator()
            }

            AnimatorSet().apply {
                playSequentially(
                    animator,
                    animatorMargin,
                )
            }
        } else null

    }

    open fun createFadeInAnimator(view: View): AnimatorSet {
        return AnimatorSet().apply { play(fadeIn(view)) }
    }

    /**
     * No-op hook for subclasses that adjust the overlay layout after binding.
     */
    open fun onBindOverlay(view: TutorialOverlay) = Unit

    /**
     * Geometry values are passed in the constructor's order: margin, radius, then horizontal focus
     * margin.
     */
    open fun createHighlighter(rect: Rect, offset: Point): OverlayHighlighter = RectangularFocus(
        rect,
        offset,
        highlightMargin,
        highlightRadius,
        marginHorizontalFocus,
    )
}
