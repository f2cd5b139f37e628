/*
 * Checks how TutorialOverlay draws its highlight and how the focus animators interpolate.
 * HoleCanvas keeps a copy of each round rectangle drawn. The first test compares that copy with
 * the target view's window position, shifted by the FocusView top margin and widened by
 * withMargin. The second test sets animator fractions directly and reads the RectangularFocus that
 * each callback receives.
 */
package fr.lantabex.pulsar.sdk.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.FocusView
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.RectangularFocus
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.createMorphAnimator
import fr.lantabex.pulsar.sdk.ui.utils.highlighters.createRevealAnimator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tutorial overlay's highlight, as the tutorials use it. */
@RunWith(RobolectricTestRunner::class)
class HighlightTest {

    @After
    fun stop() = stopKoin()

    /** Records the round rectangles drawn (the holes cut in the overlay). */
    private class HoleCanvas : Canvas() {
        // Each rect is copied because the caller may reuse one RectF across draw calls.
        val holes = mutableListOf<RectF>()
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            holes += RectF(rect)
        }
    }

    @Test
    fun `the tutorial overlay cuts the highlighted view out of its dim`() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val target = View(host)
        val overlay = TutorialOverlay(host)
        host.setContentView(FrameLayout(host).apply {
            addView(target, FrameLayout.LayoutParams(200, 80).apply { leftMargin = 30; topMargin = 100 })
            addView(overlay, FrameLayout.LayoutParams(-1, -1))
        })
        // measure with zero (unspecified) specs, then layout at 1080 by 1920, gives every view a
        // real position without a visible window.
        host.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        val location = IntArray(2).also { target.getLocationInWindow(it) }

        // The view is shifted up by the top margin of 20 and widened by 8 on every side.
        overlay.highlighter = FocusView(target, topMargin = 20).withMargin(8f)
        val canvas = HoleCanvas()
        overlay.draw(canvas)

        // Worked out: for a target at (x, y) sized 200 by 80, the hole spans x-8, y-28, x+208,
        // y+68.
        val top = location[1] - 20f
        assertEquals(listOf(RectF(location[0] - 8f, top - 8f, location[0] + 208f, top + 88f)), canvas.holes)
    }

    @Test
    fun `the reveal grows from the centre and the morph passes halfway between two highlights`() {
        val from = RectangularFocus(RectF(0f, 0f, 100f, 100f), radius = 4f)
        val to = RectangularFocus(RectF(100f, 200f, 300f, 400f), radius = 12f, margin = 10f)
        var step: RectangularFocus? = null

        // At fraction 0 the reveal is a zero-size rect at the target's centre, (200, 300), with
        // margin 0.
        to.createRevealAnimator { step = it }.setCurrentFraction(0f)
        assertEquals(RectF(200f, 300f, 200f, 300f), step!!.rect)
        assertEquals(0f, step!!.margin, 0f)

        // At 0.5 each value is the midpoint: left 50, top 100, right 200, bottom 250, radius
        // (4+12)/2 = 8, margin (0+10)/2 = 5.
        createMorphAnimator(from, to) { step = it }.setCurrentFraction(0.5f)
        assertEquals(RectF(50f, 100f, 200f, 250f), step!!.rect)
        assertEquals(8f, step!!.radius, 0f)
        assertEquals(5f, step!!.margin, 0f)
    }
}
