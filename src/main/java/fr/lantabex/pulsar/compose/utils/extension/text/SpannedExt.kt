/*
 * Converts an Android Spanned into a Compose AnnotatedString. The plain text is copied first. Then
 * bold, italic and underline spans are turned into SpanStyles over the same ranges, and every
 * other span type is dropped.
 */
package fr.lantabex.pulsar.compose.utils.extension.text

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Builder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // toString keeps every character, so the span offsets read below still point at the same text.
    builder.append(this.toString())

    // Asking for Any returns every span over the whole text. Overlapping spans each become a
    // separate style, and Compose merges them.
    val allSpans = getSpans(0, length, Any::class.java)
    allSpans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        when (span) {
            is StyleSpan -> builder.addStyleSpan(span, start, end)
            is UnderlineSpan -> builder.addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end,
            )
        }
        // Skip all other span types
    }
    return builder.toAnnotatedString()
}

/**
 * Maps Typeface style constants to SpanStyles. For example, a BOLD_ITALIC span over 0..4 adds one
 * style with both bold weight and italic.
 */
private fun Builder.addStyleSpan(span: StyleSpan, start: Int, end: Int) {
    // NORMAL or any unlisted value adds no style.
    when (span.style) {
        Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
        Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
        Typeface.BOLD_ITALIC -> addStyle(
            SpanStyle(
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
            ),
            start,
            end,
        )
        // Skip StyleSpan.NORMAL as it is the default
    }
}
