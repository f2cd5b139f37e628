/*
 * Maps touch gestures to tutorial callbacks: a single tap goes to onClick, and a mostly horizontal
 * fling goes to onPrevious when moving right or onNext when moving left.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.v2

import android.view.GestureDetector
import android.view.MotionEvent
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orTrue
import kotlin.math.abs

//Swipe gesture detection
class SwipeListener(
    private val onClick: ((event: MotionEvent?) -> Boolean?)? = null,
    private val onPrevious: (() -> Boolean?)? = null,
    private val onNext: (() -> Boolean?)? = null,
) : GestureDetector.OnGestureListener {

    /**
     * Returning true claims the gesture, so GestureDetector keeps delivering the later fling and
     * tap events.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Missing start points, zero horizontal movement (which also avoids dividing by zero) and
        // steep flings are consumed silently; e.g. (100,200)→(40,230) gives slope 0.5, so it calls
        // onNext.
        return if (e1 == null || e2.x == e1.x || abs((e2.y - e1.y) / (e2.x - e1.x)) >= 1f) {
            true
        } else if (e2.x > e1.x) {
            onPrevious?.invoke().orTrue()
        } else if (e2.x < e1.x) {
            onNext?.invoke().orTrue()
        } else true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return onClick?.invoke(e).orTrue()
    }
}
