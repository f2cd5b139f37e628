/*
 * Wraps four lambdas into one MotionLayout transition listener, so callers pass only the callbacks
 * they need. Each override forwards its arguments unchanged to the matching lambda. The lambdas
 * are crossinline because they run inside an object created by an inline function, not in the
 * caller's frame.
 */
package fr.lantabex.pulsar.ui.utils

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Sets a transition listener built from the given callbacks; callbacks left out do nothing.
 */
inline fun MotionLayout.setTransitionListener(
    crossinline onStarted: (MotionLayout, startId: Int, endId: Int) -> Unit = { _, _, _ -> },
    crossinline onChanged: (MotionLayout, startId: Int, endId: Int, progress: Float) -> Unit = { _, _, _, _ -> },
    crossinline onCompleted: (MotionLayout, currentId: Int) -> Unit = { _, _ -> },
    crossinline onTrigger: (MotionLayout, triggerId: Int, positive: Boolean, progress: Float) -> Unit =
        { _, _, _, _ -> }
) {
    val listener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(view: MotionLayout, startId: Int, endId: Int) {
            onStarted(view, startId, endId)
        }

        override fun onTransitionChange(
            view: MotionLayout,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            onChanged(view, startId, endId, progress)
        }

        override fun onTransitionCompleted(view: MotionLayout, currentId: Int) {
            onCompleted(view, currentId)
        }

        override fun onTransitionTrigger(
            view: MotionLayout,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
            onTrigger(view, triggerId, positive, progress)
        }
    }
    // This resolves to the member setTransitionListener that takes a TransitionListener, not to
    // this extension, because members win over extensions. It replaces any listener set before.
    setTransitionListener(listener)
}
