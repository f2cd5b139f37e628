/*
 * Resolves a TextAdapterData string, renders it as HTML-styled text, and colours the view by a
 * theme attribute chosen from the enabled flag.
 */
package fr.lantabex.pulsar.ui.adapters

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.toHtmlSpanned
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret
import fr.lantabex.pulsar.ui.R
import fr.lantabex.pulsar.ui.utils.getColorFromAttr

internal fun bindTextModel(view: TextView, data: TextAdapterData) {
    view.applyTextModel(data)
}

private fun TextView.applyTextModel(model: TextAdapterData) {
    text = model.text.interpret(context).toHtmlSpanned()
    // Picks a theme attribute, and getColorFromAttr then resolves it against the view's context.
    val styleAttr = when (model.isEnabled) {
        true -> R.attr.textColorEnabled
        false -> R.attr.textColorDisabled
    }
    setTextColor(context.getColorFromAttr(styleAttr))
}
