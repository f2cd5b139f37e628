/*
 * Hosts one tutorial step: it inflates a content layout and an overlay into two view stubs, lets a
 * BaseTutorialTemplateV2 delegate bind them, and after layout finds a target view, highlights it
 * and places a bubble with an arrow above or below it. The step's view model drives substeps
 * through observed state, and each new substep or ResetAnimation effect cancels the running
 * animators. startWithDefaults must run after onViewCreated, because it reads the view binding and
 * is the only place the delegate is set. The fragment keeps the inflated views, the two animators,
 * the highlighter and the status bar height read in onAttach.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2.base

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.databinding.AppTutorialFragmentV2Binding
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.Anchor
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.AnchorView
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewEffect
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewModel
import fr.lantabex.pulsar.appcommon.ui.onboarding.v2.TutorialStepViewState
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.ui.onboarding.DisplayableStep
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.utils.delegate.fragmentViewBinding
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.OverlayHighlighter
import fr.lantabex.pulsar.sdk.utils.extension.android.statusBarHeightPx
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Substeps is the enum that substep states from the view model are cast to before they reach
 * showSubstep.
 */
@StabilityInferred(parameters = 0)
abstract class BaseTutorialStepV2Fragment<T : DisplayableStep, Substeps : Enum<Substeps>> :
    MviFragment() {
    private val binding by fragmentViewBinding(AppTutorialFragmentV2Binding::bind)
    /**
     * Subtracted from global y offsets so that positions are measured from below the status bar.
     */
    private var statusBarHeight: Int = 0
    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val margin by lazy {
        resources.getDimensionPixelSize(R.dimen.app_tutorial_arrow_margin)
    }
    /**
     * These hold the views from an earlier startWithDefaults call, so a repeat call swaps each for
     * a fresh stub at the same place.
     */
    private var contentView: View? = null
    private var overlay: TutorialOverlay? = null
    private var scrollAnimator: Animator? = null
    private var displayAnimator: Animator? = null
    private var highlighter: OverlayHighlighter? = null
    /**
     * Read by the touch listener, highlighting and anchor placement, so any of these used before
     * startWithDefaults throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: BaseTutorialTemplateV2<*, *>

    abstract val viewModel: TutorialStepViewModel

    abstract fun showSubstep(substeps: Substeps)

    protected fun startWithDefaults(
        @LayoutRes layoutRes: Int = R.layout.app_tutorial_content_v2,
        @LayoutRes overlayViewResId: Int = R.layout.app_tutorial_overlay_v2,
        delegate: BaseTutorialTemplateV2<*, *>
    ) {
        // Must be set first because setupTouchListener reads delegate.gestureListener.
        this.delegate = delegate
        setupTouchListener()
        // On the first call the binding's stub is inflated directly, and on later calls the
        // previously inflated view is replaced by a new stub first.
        val contentV = inflateLayout(binding.primaryStub, contentView, layoutRes)
        contentView = contentV
        delegate.bindTemplateView(contentV, requireActivity())
        val overlayV: TutorialOverlay =
            inflateLayout(binding.secondaryStub, overlay, overlayViewResId) as TutorialOverlay
        overlay = overlayV
        delegate.onBindOverlay(overlayV)
        delegate.attachOverlay(overlayV)
        // Posting waits until the inflated views have been laid out, so the target has a real size
        // and position.
        view?.post {
            if (!isDetached && !isRemoving) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // When no target view is found, neither a highlight nor a bubble is shown.
                    val targetView = async { delegate.findTargetView(contentV) }.await()
                    if (targetView != null) {
                        val anchorViewData =
                            delegate.createAnchorView(contentV.context)
                        if (anchorViewData != null) {
                            val anchorView = createAnchorLayout(overlayV, anchorViewData, targetView)
                            // A negative or small translationY means the bubble would start under
                            // the status bar, for example a target 30 px from the top with a
                            // bubble 200 px tall.
                            if (anchorView.translationY < statusBarHeight) {
                                scrollOrDisplay(
                                    overlayV,
                                    contentV,
                                    targetView,
                                    anchorView,
                                    anchorViewData
                                )
                            } else {
                                addAnchorViewAndFocus(overlayV, targetView, anchorView)
                            }
                        } else addAnchorViewAndFocus(overlayV, targetView)
                    }
                }
            }
        }
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        statusBarHeight = requireActivity().statusBarHeightPx
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The result of super is ignored and the fragment's own container layout is inflated
        // instead.
        return inflater.inflate(R.layout.app_tutorial_fragment_v2, container, false)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views inflated into an earlier view hierarchy are not reused in this one.
        contentView = null
        overlay = null
        // Only Substeps states act here, and each new substep stops the previous animations before
        // it is shown.
        observeState(viewModel) { state ->
            (state as? TutorialStepViewState.Substeps<*>)?.let {
                (it.substep as Substeps?)?.let { substep ->
                    cancelAnimators()
                    showSubstep(substep)
                }
            }
        }
        observeEffect(viewModel) { effect ->
            if (effect is TutorialStepViewEffect.ResetAnimation) cancelAnimators()
        }
        // The view model is started only after both observers are registered.
        viewModel.start()
    }

    open fun onClose() {
        viewModel.abort()
    }

    override fun onBackPressed(): Boolean {
        viewModel.abort()
        return super.onBackPressed()
    }

    private fun setupTouchListener() {
        val gestureDetector =
            delegate.gestureListener?.let {
                GestureDetector(
                    requireContext(),
                    it
                )
            }
        // Returning true makes the overlay consume every touch, and touches reach a
        // GestureDetector only when the delegate supplies a listener.
        binding.overlay.setOnTouchListener { _, motionEvent ->
            gestureDetector?.onTouchEvent(motionEvent)
            true
        }
    }

    private fun setArrowTranslation(
        imageView: ImageView,
        anchorView: AnchorView,
        targetView: View
    ): ImageView = imageView.apply {
        // For a target 200 px wide and a margin of 16 px, a right anchor shifts the arrow by 84 px
        // and a left anchor by -84 px, while centred anchors leave it in place.
        translationX = when (anchorView.anchor) {
            Anchor.AUTO,
            Anchor.CENTER_TOP,
            Anchor.CENTER_BOTTOM -> 0f
            Anchor.TOP_RIGHT,
            Anchor.BOTTOM_RIGHT -> targetView.width / 2f - margin
            Anchor.TOP_LEFT,
            Anchor.BOTTOM_LEFT -> -targetView.width / 2f + margin
        }
    }

    /**
     * The new stub keeps the old view's id as its inflatedId and takes its layout params and child
     * index, so the next inflation takes the same slot.
     */
    private fun replaceWithViewStub(view: View): ViewStub {
        val root = (view.parent as? ViewGroup)
            ?: throw IllegalArgumentException("ViewStub must have a non-null ViewGroup viewParent")
        val index = root.indexOfChild(view)
        if (index < 0) {
            throw IllegalArgumentException("ViewStub must have a valid layoutResource")
        }
        val viewId = view.id
        val params = view.layoutParams
        root.removeView(view)
        val stub = ViewStub(root.context)
        stub.inflatedId = viewId
        stub.layoutParams = params
        root.addView(stub, index)
        return stub
    }

    private fun inflateLayout(
        stub: ViewStub,
        infaltedView: View?,
        @LayoutRes resLayoutId: Int?
    ) = (if (infaltedView != null) replaceWithViewStub(infaltedView) else stub).apply {
        // A null layout id is passed to the stub as -1.
        layoutResource = resLayoutId ?: -1
    }.inflate()

    /**
     * Above the target the bubble comes first and the arrow under it, while below the target the
     * arrow is flipped with scaleY = -1 and placed before the bubble.
     */
    private fun buildVerticalAnchorLayout(
        anchorView: AnchorView,
        targetView: View,
        rootIsTop: Boolean
    ): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val isTop = when (anchorView.anchor) {
            // AUTO follows rootIsTop, which is the side with more room.
            Anchor.AUTO -> rootIsTop
            Anchor.CENTER_TOP, Anchor.TOP_LEFT, Anchor.TOP_RIGHT -> true
            Anchor.BOTTOM_LEFT, Anchor.BOTTOM_RIGHT, Anchor.CENTER_BOTTOM -> false
        }
        if (isTop) {
            addView(anchorView.view)
            anchorView.arrowPosition?.let {
                val arrow = ImageView(context).apply {
                    setImageResource(it.imageRes)
                    scaleX = it.scale
                    scaleY = 1f
                }
                addView(
                    setArrowTranslation(arrow, anchorView, targetView)
                )
            }
        } else {
            anchorView.arrowPosition?.let {
                val arrow = ImageView(context).apply {
                    setImageResource(it.imageRes)
                    scaleX = it.scale
                    scaleY = -1f
                }
                addView(setArrowTranslation(arrow, anchorView, targetView))
            }
            addView(anchorView.view)
        }
    }

    private fun positionAnchorLayout(
        anchorView: LinearLayout,
        width: Int,
        anchorViewData: AnchorView,
        targetView: View,
        rootIsTop: Boolean
    ) = anchorView.apply {
        val targetViewVisibleRect = Rect()
        val targetViewVisibleOffset = Point()

        targetView.getGlobalVisibleRect(
            targetViewVisibleRect,
            targetViewVisibleOffset
        )
        targetViewVisibleOffset.y -= statusBarHeight

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The layout is measured by hand, with the width capped at the overlay width and the
        // height left open, because it is not attached yet and its height is needed for the
        // offset.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = measuredHeight

        // With the target at a global y of 500, a status bar of 60, a target height of 100 and a
        // measured height of 150, a top anchor gives 440 - 150 = 290 and a bottom anchor gives 440
        // + 100 = 540.
        translationY = when (anchorViewData.anchor) {
            Anchor.AUTO -> if (rootIsTop) {
                (targetViewVisibleOffset.y - measuredHeight).toFloat()
            } else {
                (targetViewVisibleOffset.y + targetView.height).toFloat()
            }
            Anchor.CENTER_TOP, Anchor.TOP_LEFT, Anchor.TOP_RIGHT -> {
                (targetViewVisibleOffset.y - measuredHeight).toFloat()
            }
            Anchor.BOTTOM_LEFT, Anchor.BOTTOM_RIGHT, Anchor.CENTER_BOTTOM -> {
                (targetViewVisibleOffset.y + targetView.height).toFloat()
            }
        }
    }

    private fun createAnchorLayout(
        parent: TutorialOverlay,
        anchorView: AnchorView,
        targetView: View
    ): LinearLayout {
        val targetViewLocationOnScreen = IntArray(2)
        targetView.getLocationInWindow(targetViewLocationOnScreen)
        targetView.getWindowVisibleDisplayFrame(Rect())
        val delta = Rect()
        requireView().getWindowVisibleDisplayFrame(delta)
        // Compares the room above the target with the room below it, so in a 2000 px frame a
        // target at y 1500 that is 100 px tall has 1500 above against 400 below and its bubble
        // goes on top.
        val rootIsTop = targetViewLocationOnScreen[1] > delta.height() -
                (targetViewLocationOnScreen[1] + targetView.height)
        return positionAnchorLayout(
            buildVerticalAnchorLayout(anchorView, targetView, rootIsTop),
            parent.width,
            anchorView,
            targetView,
            rootIsTop
        )
    }

    /**
     * References are cleared after cancelling, so a later call does nothing to animators that have
     * already stopped.
     */
    private fun cancelAnimators() {
        scrollAnimator?.cancel()
        scrollAnimator = null
        displayAnimator?.cancel()
        displayAnimator = null
    }

    /**
     * The target is always highlighted, and the bubble is added only when a layout is given, with
     * its fade-in kept so that cancelAnimators can stop it.
     */
    @MainThread
    private fun addAnchorViewAndFocus(
        overlay: TutorialOverlay,
        targetView: View,
        anchorViewLayout: View? = null
    ) {
        highlightTarget(targetView)
        anchorViewLayout?.also {
            overlay.addView(it)
            displayAnimator = delegate.createFadeInAnimator(it)?.apply {
                start()
            }
        }
    }

    @MainThread
    private fun highlightTarget(targetView: View) {
        // Nothing happens if no overlay has been inflated yet.
        val overlayV = overlay ?: return
        val targetViewVisibleRect = Rect()
        val targetViewVisibleOffset = Point()
        targetView.getGlobalVisibleRect(targetViewVisibleRect, targetViewVisibleOffset)
        targetViewVisibleOffset.y -= statusBarHeight
        delegate.createHighlighter(targetViewVisibleRect, targetViewVisibleOffset)
            .also {
                highlighter = it
                // The highlighter is kept both here and on the overlay, and its focus animation is
                // stored as scrollAnimator.
                overlayV.highlighter = it
                highlighter?.let { highlighterV ->
                    scrollAnimator =
                        delegate.animatorFocus(overlayV, highlighterV)
                    scrollAnimator?.start()
                }
            }
    }

    @MainThread
    private fun scrollOrDisplay(
        overlay: TutorialOverlay,
        contentView: View,
        targetView: View,
        anchorViewLayout: LinearLayout,
        anchorView: AnchorView
    ) {
        // The delegate receives the bubble's top relative to the status bar, which is negative
        // when the bubble would be hidden, and decides whether the content is moved.
        if (delegate.acceptsClick(contentView, anchorViewLayout.translationY.toInt() - statusBarHeight)) {
            // The bubble and arrow views are detached from the old layout so that
            // createAnchorLayout can add the bubble view to a new parent.
            anchorViewLayout.removeAllViewsInLayout()
            // Positions are computed again only after the next layout pass, once the content has
            // moved.
            view?.post {
                viewLifecycleOwner.lifecycleScope.launch {
                    addAnchorViewAndFocus(
                        overlay,
                        targetView,
                        createAnchorLayout(
                            overlay,
                            anchorView,
                            targetView
                        )
                    )
                }
            }
        } else {
            addAnchorViewAndFocus(overlay, targetView, anchorViewLayout)
        }
    }

    companion object
}
