package fr.lantabex.pulsar.sdk.utils.extension.kotlin

import android.text.Html
import android.text.Spanned

fun String.toHtmlSpanned(): Spanned {
    // Legacy mode separates block elements such as paragraphs with blank lines.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}
