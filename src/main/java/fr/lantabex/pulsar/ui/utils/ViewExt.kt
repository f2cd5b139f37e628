package fr.lantabex.pulsar.ui.utils

import fr.lantabex.pulsar.ui.widget.Tag
import androidx.core.view.isVisible
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes

/**
 * Returns whole pixels from the dimension resource, rounded by the framework rather than truncated
 * as in dpToPx.
 */
fun View.resolveDimensionPixelSize(@DimenRes resource: Int): Int =
    context.resources.getDimensionPixelSize(resource)

fun View.dpToPx(value: Int): Int {
    val density = resources.displayMetrics.density
    // The product is truncated, not rounded: 3 dp at density 2.625 gives 7.875, so 7 px.
    return (value * density).toInt()
}

fun View.makeAccessibilityDataSensitive() {
    // setAccessibilityDataSensitive exists only from API 34; older versions skip the call
    // entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        setAccessibilityDataSensitive(View.ACCESSIBILITY_DATA_SENSITIVE_YES)
    }
}

fun View.setEnabledAlpha(isEnabled: Boolean) {
    // Only changes opacity; the view's enabled state is left untouched.
    alpha = if (isEnabled) 1.0f else 0.7f
}

fun View.setSelectableBackground() {
    val typedValue = TypedValue()
    // Passing true resolves references, so resourceId names the drawable itself.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    setBackgroundResource(typedValue.resourceId)
}

/** Runs [action] once, right before the next draw. */
inline fun View.addOnPreDrawListener(crossinline action: () -> Unit) {
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action()
            // Removing itself after the first call limits action to one run; returning true lets
            // this draw go ahead.
            this@addOnPreDrawListener.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }
    viewTreeObserver.addOnPreDrawListener(listener)
}

/** Runs [action] once, on the first global layout for which [condition] holds. */
inline fun View.doOnGlobalLayout(crossinline condition: () -> Boolean, crossinline action: () -> Unit) {
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (condition()) {
                // The listener is removed before action runs, so a layout triggered by action
                // cannot run it again. While condition is false, it stays registered.
                this@doOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/** Runs [action] once, on the next global layout. */
inline fun View.doOnGlobalLayout(crossinline action: () -> Unit) {
    doOnGlobalLayout({ true }, action)
}

/** Lifts this view (a bottom dock) while [scrollingView] has content below what it shows. */
fun View.dynamicallyUseElevation(scrollingView: RecyclerView) {
    val elevated = resources.displayMetrics.density * RAISED_DP
    scrollingView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            elevation = if (recyclerView.canScrollVertically(1)) elevated else 0f
        }
    })
}

/** Shows the tag with the text [text], or hides it when there is none. */
fun Tag.setBadgeText(@StringRes text: Int?) {
    isVisible = text != null
    text?.let(::setText)
}
