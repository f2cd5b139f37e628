/*
 * Contract for turning Markdown source text into styled Android text.
 */
package fr.lantabex.pulsar.ui.utils.markdown

import android.text.Spanned

interface MarkdownApi {
    fun render(input: String): Spanned
}
