/*
 * Builds one androidx Transition listener from five optional lambdas and adds it to the
 * transition. Each override passes the transition straight to its lambda.
 */
package fr.lantabex.pulsar.ui.utils

import androidx.transition.Transition

/**
 * Adds a transition listener built from the given callbacks; callbacks left out do nothing.
 */
inline fun Transition.addListener(
    crossinline onStart: (transition: Transition) -> Unit = { _ -> },
    crossinline onEnd: (transition: Transition) -> Unit = { _ -> },
    crossinline onCancel: (transition: Transition) -> Unit = { _ -> },
    crossinline onPause: (transition: Transition) -> Unit = { _ -> },
    crossinline onResume: (transition: Transition) -> Unit = { _ -> }
) {
    val listener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            onStart(transition)
        }

        override fun onTransitionEnd(transition: Transition) {
            onEnd(transition)
        }

        override fun onTransitionCancel(transition: Transition) {
            onCancel(transition)
        }

        override fun onTransitionPause(transition: Transition) {
            onPause(transition)
        }

        override fun onTransitionResume(transition: Transition) {
            onResume(transition)
        }
    }
    // This resolves to the member addListener, which adds rather than replaces, so each call
    // stacks another listener. The transition it returns is discarded here.
    addListener(listener)
}
