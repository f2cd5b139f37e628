/*
 * Makes an animated vector drawable repeat endlessly by starting it again from an end callback.
 */
package fr.lantabex.pulsar.ui.utils

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

fun AnimatedVectorDrawableCompat.loop() {
    registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            start()
        }
    })
    // The first start is still needed, because the callback fires only after a run ends.
    start()
}
