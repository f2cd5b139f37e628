package fr.lantabex.pulsar.ui.utils

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * A null factory hides the toolbar, the same as a null title.
 */
fun Toolbar.setTitleFromFactory(title: StringFactory?) {
    setTitleOrHide(title?.interpret(context))
}

/** Set the toolbar title to the given string.
 *  If no string is given, hide the toolbar. */
fun Toolbar.setTitleOrHide(title: String?) {
    title?.let {
        setTitle(it)
        // The toolbar is made visible again so one hidden by an earlier null title comes back.
        isVisible = true
    } ?: run {
        isVisible = false
    }
}
