package fr.lantabex.pulsar.ui.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.asCharSequence

/** An animator fading [view] in from transparent. */
fun fadeIn(view: View): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300)

/** Shows [text] with its styling; its links open on tap when [hasLinks]. */
fun TextView.setFormattedText(text: StringFactory, hasLinks: Boolean = false) {
    this.text = text.asCharSequence(context)
    if (hasLinks) movementMethod = LinkMovementMethod.getInstance()
}

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrGone(text: StringFactory?) {
    visibility = if (text == null) View.GONE else View.VISIBLE
    text?.let { this.text = it.asCharSequence(context) }
}

/** The drawable [res] tinted with [color], or null when it can't be loaded. */
fun Context.getTintedDrawable(@DrawableRes res: Int, @ColorInt color: Int): Drawable? =
    AppCompatResources.getDrawable(this, res)?.mutate()?.apply { setTint(color) }

private val SearchView.clearButton: ImageView
    get() = findViewById(androidx.appcompat.R.id.search_close_btn)

/** Shows a spinning wheel in place of the clear button while a search runs. */
fun SearchView.showSearchProgress() {
    clearButton.setImageDrawable(IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null)))
}

/** Puts the clear button back in place of the search wheel. */
fun SearchView.hideSearchProgress() {
    clearButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material)
}

/** Empties the query on the clear button, then runs [onClear]. */
fun SearchView.setOnClearListener(onClear: () -> Unit) {
    clearButton.setOnClickListener {
        setQuery("", false)
        onClear()
    }
}
