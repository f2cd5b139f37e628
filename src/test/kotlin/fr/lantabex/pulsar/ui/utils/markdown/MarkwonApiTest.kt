/*
 * Renders markdown through MarkwonApi under Robolectric, using a plain Application rather than the
 * app's own. The rendered text has the markup removed. A local helper maps each span of a given
 * type back to the substring it covers, so each assertion checks that a span lies exactly over one
 * word.
 */
package fr.lantabex.pulsar.ui.utils.markdown

import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarkwonApiTest {

    @Test
    fun `markdown renders to text with its emphasis and links as spans`() {
        val rendered = MarkwonApi(RuntimeEnvironment.getApplication()).render("**Bold**, _soft_ and [link](https://example.org)")
        assertEquals("Bold, soft and link", rendered.toString())
        // Each span found over the whole text becomes the substring between its start and its end.
        fun <T> spanned(type: Class<T>) = rendered.getSpans(0, rendered.length, type).map {
            rendered.substring(rendered.getSpanStart(it), rendered.getSpanEnd(it))
        }
        assertEquals(listOf("Bold"), spanned(StrongEmphasisSpan::class.java))
        assertEquals(listOf("soft"), spanned(EmphasisSpan::class.java))
        assertEquals(listOf("link"), spanned(LinkSpan::class.java))
    }
}
