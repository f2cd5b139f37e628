package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base

import android.animation.AnimatorSet
import android.content.Context
import android.view.GestureDetector
import android.view.View
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.OverlayHighlighter

/**
 * Template of a tutorial step.
 *
 * The template binds its content to the screen, then the tutorial focuses on a target view:
 * an overlay is displayed on top of everything and the target is highlighted through it.
 * */
interface TutorialTemplateV2 {

    fun createAnchorView(context: Context): AnchorView?

    fun bindTemplateView(view: View, context: Context)

    fun attachOverlay(view: TutorialOverlay)

    /**
     * The highlight animation lasts 400 ms unless a duration is given.
     */
    fun animatorFocus(overlay: TutorialOverlay, view: OverlayHighlighter, durationAnimation: Long = 400): AnimatorSet?

    /**
     * Taps and swipes over the overlay go to this listener; none by default.
     */
    val gestureListener: GestureDetector.OnGestureListener? get() = null

    /**
     * Called when the anchor would be cut by the status bar: true when the content was moved by
     * [scrollableContainerOffset] so the anchor is placed again.
     */
    fun acceptsClick(contentView: View, scrollableContainerOffset: Int): Boolean = false

    /**
     * Gestures stay disabled unless a template overrides this.
     */
    fun isGestureEnabled(view: View, currentTabPosition: Int): Boolean = false

    /**
     * Null means no view to highlight was found.
     */
    suspend fun findTargetView(contentView: View): View?
}
