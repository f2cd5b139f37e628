/*
 * Implements MarkdownApi with one Markwon instance that is built at construction and reused for
 * every render call.
 */
package fr.lantabex.pulsar.ui.utils.markdown

import android.content.Context
import android.text.Spanned
import io.noties.markwon.Markwon

class MarkwonApi(private val context: Context) : MarkdownApi {

    private val markwon: Markwon = Markwon.create(context)

    override fun render(input: String): Spanned =
        markwon.toMarkdown(input)
}
