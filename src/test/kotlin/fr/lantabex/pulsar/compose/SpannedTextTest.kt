/*
 * Checks toAnnotatedString on an Android SpannableString. The plain text comes through unchanged.
 * Bold, italic, bold-italic and underline spans become SpanStyles, while the NORMAL style span and
 * the foreground colour span produce none.
 */
package fr.lantabex.pulsar.compose

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import fr.lantabex.pulsar.compose.utils.extension.text.toAnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannedTextTest {

    @Test
    fun `styled text keeps bold, italic and underline and drops other spans`() {
        val text = SpannableString("bold italic both under plain red")
        // Spans the first occurrence of word with what, exclusive at both ends. indexOf gives -1
        // for an absent word, so every word used here appears in the text exactly once.
        fun span(what: Any, word: String) = text.indexOf(word).let { text.setSpan(what, it, it + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        span(StyleSpan(Typeface.BOLD), "bold")
        span(StyleSpan(Typeface.ITALIC), "italic")
        span(StyleSpan(Typeface.BOLD_ITALIC), "both")
        span(UnderlineSpan(), "under")
        span(StyleSpan(Typeface.NORMAL), "plain")
        span(ForegroundColorSpan(Color.RED), "red")

        val annotated = text.toAnnotatedString()

        assertEquals(text.toString(), annotated.text)
        // The expected list follows the order the spans were set. It therefore checks the ranges,
        // the style each range maps to, the output order, and that the NORMAL and red spans leave
        // nothing behind.
        assertEquals(
            listOf(
                "bold" to SpanStyle(fontWeight = FontWeight.Bold),
                "italic" to SpanStyle(fontStyle = FontStyle.Italic),
                "both" to SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                "under" to SpanStyle(textDecoration = TextDecoration.Underline),
            ),
            annotated.spanStyles.map { annotated.text.substring(it.start, it.end) to it.item },
        )
    }
}
