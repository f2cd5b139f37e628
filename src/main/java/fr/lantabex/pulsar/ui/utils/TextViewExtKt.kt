package fr.lantabex.pulsar.ui.utils

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.asCharSequence
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret

/** Shows the text the factory gives, with its spans. */
fun TextView.setStringFactory(factory: StringFactory) {
    text = factory.asCharSequence(context)
}

/** Shows [value]; the view is gone while there is no text. */
fun TextView.setOptionalText(value: CharSequence?) {
    text = value
    isVisible = !value.isNullOrEmpty()
}

/** Sets drawables around the text from resources (0 for none), at their intrinsic size. */
fun TextView.setCompoundDrawablesRes(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/** The amount typed in this field, as text. */
fun TextView.readAmount(): String = text.toString()
