/*
 * ViewPager2 page transformer that shrinks off-centre card pages and shifts them sideways. Each
 * call first applies zoomScale, then replaces the scale and translation according to the page
 * position.
 */
package fr.lantabex.pulsar.cards.ui.manage.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

internal class CardCarouselZoomOutTransformer(isZoomEnable: Boolean) : ViewPager2.PageTransformer {
    private val zoomScale = if (isZoomEnable) 0.85f else 1f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        val viewHeight = pageHeight.toFloat()
        val widthMovement = pageWidth * (1 - zoomScale) / 2
        val heightMovement = viewHeight * (1 - zoomScale) / 2
        view.scaleX = zoomScale
        view.scaleY = zoomScale
        if (position < -1) { /// On est "caché"
            view.translationX = widthMovement - heightMovement / 2
        } else {
            // toInt truncates toward zero, so positions from -1 up to just below 2 land in this
            // branch.
            if (position.toInt() in -1..1) { /// le zoom in/out
                // At position 0.1 this gives max(0.85, 0.9) = 0.9; on a 1000×600 page horzMargin
                // is 50 and vertMargin 30, so translationX = -50 + 15 = -35.
                val scaleFactor = zoomScale.coerceAtLeast(1 - abs(position))
                val vertMargin = viewHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                view.translationX = if (position < 0) horzMargin - vertMargin / 2 else -horzMargin + vertMargin / 2
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            } else {
                view.translationX = -widthMovement - heightMovement / 2 /// On se barre
            }
        }
    }
}
