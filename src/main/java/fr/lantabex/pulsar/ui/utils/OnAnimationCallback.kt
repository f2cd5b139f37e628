/*
 * A single callback for code that must react when an animation ends.
 */
package fr.lantabex.pulsar.ui.utils

interface OnAnimationCallback {
    fun onAnimationEnd()
}
