/*
 * Shows a tutorial step with a title, a description and a row of progress bullets in the overlay,
 * with the base gesture listener turned off. attachOverlay binds the views and builds
 * bulletsAnimator, which animatorFocus and createFadeInAnimator later combine with the focus and
 * fade animations. attachOverlay must therefore run first, or those methods see a null
 * bulletsAnimator. Once the bullet progress runs to its end it completes the substep, and tapping
 * the image aborts the tutorial. onBindOverlay can re-constrain the description relative to the
 * bullets.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.GestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialOverlayContentWithBulletsV2Binding
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.dpToPx
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.OverlayHighlighter
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.RectangularFocus
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.animateOverlayFadeIn
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero
import fr.lantabex.pulsar.ui.utils.fadeIn

abstract class BulletsTutorialTemplate<T : DisplayableStep, Substeps : Enum<Substeps>>(
    private val context: Context,
    private val viewModel: TutorialStepViewModel,
) : BaseTutorialTemplateV2<T, Substeps>(context, viewModel) {

    /**
     * A null title or description resource hides that text view instead of leaving stale text.
     */
    @StringRes
    open val titleRes: Int? = null

    @StringRes
    open val descriptionRes: Int? = null

    @IdRes
    open val contentViewId: Int? = null

    /**
     * Null becomes zero bullets through orZero.
     */
    open val bulletCount: Int? = null

    open val isAutoAdvance: Boolean = true

    /**
     * Null hides the bullets entirely and selects index 0 through orZero.
     */
    open val selectedBulletIndex: Int? = null

    /**
     * If both flags are set, the above-description layout wins because onBindOverlay checks it
     * first.
     */
    open val isBulletsAboveDescription: Boolean = false
    open val isBulletsBelowDescription: Boolean = false

    /**
     * Null until attachOverlay runs; each call replaces it with a new set.
     */
    var bulletsAnimator: AnimatorSet? = null

    /**
     * Overrides the base SwipeListener with null, so this template does not route taps or swipes
     * to the view model.
     */
    override val gestureListener: GestureDetector.OnGestureListener? = null

    /**
     * Used as the start delay of the combined focus and bullets set, and as the overlay fade-in
     * duration.
     */
    open val duration = 400L

    /**
     * The clicked view is ignored; any tap aborts the whole tutorial.
     */
    private fun onNextClicked(view: View) {
        viewModel.abort()
    }

    /**
     * Without a contentViewId no target is found and null is returned.
     */
    override suspend fun findTargetView(contentView: View): View? {
        return contentViewId?.let(contentView::findViewById)
    }

    override fun attachOverlay(view: TutorialOverlay) {
        val contentBinding = AppTutorialOverlayContentWithBulletsV2Binding.bind(view)
        contentBinding.bullets.setBulletCount(bulletCount.orZero())
        contentBinding.bullets.setSelectedBulletIndex(selectedBulletIndex.orZero())
        // Visibility follows selectedBulletIndex, not bulletCount.
        contentBinding.bullets.isVisible = selectedBulletIndex != null

        contentBinding.bullets.reset()

        bulletsAnimator = AnimatorSet().apply {
            playTogether(
                fadeIn(contentBinding.bullets),
                contentBinding.bullets.createProgressAnimator(3000L).apply {
                    // The progress lasts 3000 ms. Android also calls onAnimationEnd after a
                    // cancel: only a progress that ran to its end completes the substep.
                    if (isAutoAdvance) {
                        addListener(object : Animator.AnimatorListener {
                            // Per-listener flag, reset on each start, so a run after a cancel can
                            // still complete the substep.
                            private var cancelled = false

                            override fun onAnimationStart(animation: Animator) {
                                cancelled = false
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                if (!cancelled) viewModel.subStepCompleted()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                    }
                },
            )
        }

        contentBinding.description.apply {
            titleRes?.let { title.setText(it) }
            title.isVisible = titleRes != null
            descriptionRes?.let { description.setText(it) }
            description.isVisible = descriptionRes != null
        }

        contentBinding.image.setOnClickListener(::onNextClicked)
    }


    /**
     * Always null here, so animatorFocus merges bulletsAnimator into the focus set and
     * createFadeInAnimator takes its plain branch; subclasses returning a view switch both.
     */
    override fun createAnchorView(context: Context): AnchorView? {
        return null
    }

    override fun animatorFocus(
        overlay: TutorialOverlay,
        view: OverlayHighlighter,
        durationAnimation: Long,
    ): AnimatorSet? {
        // A zero duration makes the dissolve instant, while the base margin step still takes 400
        // ms; the result is null for a highlighter that is not a RectangularFocus.
        var animatorSet = super.animatorFocus(overlay, view, 0L)
        // With duration = 400: 400 ms overlay fade-in, a 400 ms delay, then the 400 ms margin
        // animation alongside the bullets fade and their 3000 ms progress.
        if (createAnchorView(context) == null && bulletsAnimator != null) {
            // Plays the focus and bullets animations together, after a delay of duration
            val animator = AnimatorSet()
            animator.startDelay = duration
            animator.playTogether(
                listOfNotNull(
                    animatorSet,
                    bulletsAnimator,
                )
            )
            animatorSet = animator
        }

        // Only a RectangularFocus can fade the overlay in; otherwise this step is skipped.
        val animatorOverlayFadeIn = if (view is RectangularFocus) {
            view.animateOverlayFadeIn {
                overlay.highlighter = it
            }.apply {
                duration = this@BulletsTutorialTemplate.duration
                interpolator = AccelerateDecelerateInterpolator()
            }
        } else {
            null
        }

        // listOfNotNull drops missing parts, so the sequence may hold one, two or no animators.
        return AnimatorSet().apply {
            playSequentially(
                listOfNotNull(
                    animatorOverlayFadeIn,
                    animatorSet,
                )
            )
        }
    }

    override fun createFadeInAnimator(view: View): AnimatorSet {
        return if (createAnchorView(context) != null) {
            AnimatorSet().apply {
                playTogether(
                    super.createFadeInAnimator(view),
                    bulletsAnimator,
                )
            }
        } else {
            super.createFadeInAnimator(view)
        }
    }

    override fun onBindOverlay(view: TutorialOverlay) {
        // Links the description's top to the bullets' bottom with a medium padding converted to
        // pixels.
        if (isBulletsAboveDescription) {
            val contentBinding =
                AppTutorialOverlayContentWithBulletsV2Binding.bind(view)

            ConstraintSet().apply {
                clone(contentBinding.root)
                connect(
                    contentBinding.description.root.id,
                    ConstraintSet.TOP,
                    contentBinding.bullets.id,
                    ConstraintSet.BOTTOM,
                    dpToPx(
                        Paddings.medium
                    )
                )
                applyTo(contentBinding.root)
            }
        } else if (isBulletsBelowDescription) {
            val contentBinding =
                AppTutorialOverlayContentWithBulletsV2Binding.bind(view)

            ConstraintSet().apply {
                clone(contentBinding.root)
                setVisibility(
                    contentBinding.description.root.id,
                    View.VISIBLE,
                )
                applyTo(contentBinding.root)
            }
        }
    }
}
