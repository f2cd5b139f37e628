/*
 * Turns a small set of inline tags into Android spans. formatHtml copies the input into a
 * SpannableStringBuilder and runs one pass per tag: bold, italic, underline, strikethrough, then
 * url. Last, it turns each <br> into a newline. Each pass deletes its own tags in place, and the
 * builder shifts spans set by earlier passes.
 */
package fr.lantabex.pulsar.assistance.ui.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

class SpannableHelper {

    companion object

    /**
     * Each match shrinks the text by three characters, so the next search starts just past the
     * inserted newline.
     */
    private fun SpannableStringBuilder.replaceBrWithNewline() {
        val openBrTagIndex = "<br>"
        val brTagLength = openBrTagIndex.length

        var index = indexOf(openBrTagIndex)

        while (index != -1) {
            val endIndex = index + brTagLength
            replace(index, endIndex, "\n")
            index = indexOf(openBrTagIndex, index + 1)
        }
    }

    /**
     * Replace the given Html Tag couple [openTag] and [closeTag] with a span built by [createSpan]
     */
    private fun SpannableStringBuilder.applySpan(openTag: String, closeTag: String, createSpan: () -> Any) {
        var start: Int = indexOf(openTag)
        var end: Int = indexOf(closeTag)

        // The first open tag is paired with the first close tag. The close tag is deleted first so
        // that the open tag's offset stays valid. Example: "a<b>xy</b>c" gives start 1 and end 6,
        // the text becomes "axyc", and the span covers 1 to 3, which is "xy".
        while (start != -1 && end != -1) {
            // remove close tag
            delete(end, end + closeTag.length)

            // remove open tag
            delete(start, start + openTag.length)

            setSpan(createSpan(), start, end - openTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            start = indexOf(openTag, end - openTag.length)
            end = indexOf(closeTag, start)
        }
    }

    private fun SpannableStringBuilder.applyUrlSpans() {
        val openTagUrl = "<url>"
        val closeTagUrl = "</url>"

        var start: Int = indexOf(openTagUrl)
        var end: Int = indexOf(closeTagUrl)

        while (start != -1 && end != -1) {
            // The text between the tags becomes the link target and also stays as the visible
            // text.
            val url = subSequence(start + openTagUrl.length, end).toString()

            // remove close tag
            delete(end, end + closeTagUrl.length)

            // remove open tag
            delete(start, start + openTagUrl.length)

            setSpan(
                URLSpan(url),
                start,
                end - openTagUrl.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            start = indexOf(openTagUrl, end - openTagUrl.length)
            end = indexOf(closeTagUrl, start)
        }
    }

        /**
         * Accept CharSequence input to format, returns the formatted CharSequence
         */
        fun formatHtml(inputText: CharSequence): CharSequence {
            val ss = SpannableStringBuilder(inputText)

            with(ss) {
                applySpan("<b>", "</b>") { StyleSpan(Typeface.BOLD) }

                applySpan("<i>", "</i>") { StyleSpan(Typeface.ITALIC) }

                applySpan("<u>", "</u>") { UnderlineSpan() }

                applySpan("<s>", "</s>") { StrikethroughSpan() }

                applyUrlSpans()

                // This runs after the span passes, and the builder moves their spans as each <br>
                // shrinks the text.
                replaceBrWithNewline()
            }

            return ss
        }
}
