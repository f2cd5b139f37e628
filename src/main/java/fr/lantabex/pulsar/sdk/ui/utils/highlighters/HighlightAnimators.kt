package fr.lantabex.pulsar.sdk.ui.utils.highlighters

import android.animation.ValueAnimator
import android.graphics.RectF

private fun lerp(from: Float, to: Float, fraction: Float) = from + (to - from) * fraction

private fun lerp(from: RectF, to: RectF, fraction: Float) = RectF(
    lerp(from.left, to.left, fraction), lerp(from.top, to.top, fraction),
    lerp(from.right, to.right, fraction), lerp(from.bottom, to.bottom, fraction),
)

/** An animator from 0 to 1 handing [onUpdate] the highlight [step] makes of each fraction. */
internal fun animate(onUpdate: (RectangularFocus) -> Unit, step: (Float) -> RectangularFocus) =
    ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { onUpdate(step(it.animatedValue as Float)) }
    }

/** The highlight grows from the centre of its rectangle to its full size. */
fun RectangularFocus.createRevealAnimator(onUpdate: (RectangularFocus) -> Unit): ValueAnimator {
    val center = RectF(rect.centerX(), rect.centerY(), rect.centerX(), rect.centerY())
    return animate(onUpdate) { copy(rect = lerp(center, rect, it), margin = margin * it) }
}

/** The highlight moves and reshapes from [from] to [to]. */
fun createMorphAnimator(
    from: RectangularFocus,
    to: RectangularFocus,
    onUpdate: (RectangularFocus) -> Unit,
): ValueAnimator = animate(onUpdate) {
    to.copy(rect = lerp(from.rect, to.rect, it), radius = lerp(from.radius, to.radius, it), margin = lerp(from.margin, to.margin, it))
}

/** The overlay dissolves where [into] lies: its hole opens while the shape goes from this one's to it. */
fun RectangularFocus.dissolve(into: RectangularFocus, onUpdate: (RectangularFocus) -> Unit): ValueAnimator =
    animate(onUpdate) { into.copy(rect = lerp(rect, into.rect, it), radius = lerp(radius, into.radius, it), margin = lerp(margin, into.margin, it), holeOpacity = it) }

/** The overlay around the highlight fades in. */
fun RectangularFocus.animateOverlayFadeIn(onUpdate: (RectangularFocus) -> Unit): ValueAnimator =
    animate(onUpdate) { copy(overlayOpacity = it) }
