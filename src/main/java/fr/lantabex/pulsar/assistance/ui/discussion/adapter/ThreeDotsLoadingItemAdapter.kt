package fr.lantabex.pulsar.assistance.ui.discussion.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import fr.lantabex.pulsar.assistance.R
import fr.lantabex.pulsar.assistance.databinding.ThreeDotsLoadingItemBinding
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEntry
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.BaseViewHolder
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.ItemAdapter

/**
 * Adapter for displaying a loading state with three animated dots.
 *
 * @param model The model containing loading item information.
 */
internal class ThreeDotsLoadingItemAdapter(model: DiscussionEntry.Loading) :
    ItemAdapter<DiscussionEntry.Loading>(model, R.layout.o) {

    /**
     * Animate a dot with translation.
     *
     * @param view      The dot view to animate.
     * @param index     The index of the dot to apply a sequential delay.
     * @param maxHeightPx The maximum height in pixels to animate the dot.
     */
    private fun animateDot(view: View, index: Int, maxHeightPx: Int) {
        if (view.tag == null) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    (v.tag as? AnimatorSet)?.let { if (!it.isStarted) it.start() }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    (v.tag as? AnimatorSet)?.cancel()
                    v.translationY = 0f
                }
            })
        }
        (view.tag as? AnimatorSet)?.cancel()
        view.translationY = 0f

        val animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            0f, -maxHeightPx * 1.5f, 0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            // The keyframes start and end at 0, so reversing repeats the same bounce with no jump.
            repeatMode = ObjectAnimator.REVERSE
        }

        view.tag = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(animator)
            // The dots start at 0, 250 and 500 ms, so they bounce one after another as a wave.
            startDelay = index * 250L // Apply a sequential delay to each dot
            start()
        }
    }

    /**
     * Bind data from the model to the view holder.
     */
    override fun BaseViewHolder.bind() {
        with(ThreeDotsLoadingItemBinding.bind(itemView)) {
            val maxHeightPx = context.resources.getDimensionPixelSize(R.dimen.a)

            listOf(firstDot, secondDot, thirdDot).forEachIndexed { index, view ->
                animateDot(view, index, maxHeightPx)
            }
        }
    }
}
