/*
 * Checks the deep-link helpers and the ImageLoader taken from the Application's Koin graph. The
 * first test asks DeepLinkHandler which strings it accepts. It then reads a key and a query
 * parameter from an ACTION_VIEW intent through DeepLink, until consumeDeepLink clears the link.
 * The second test serves a 2×2 PNG and a 404 from a MockWebServer, loads both into ImageViews with
 * a placeholder and an error drawable, and pumps the main looper until the downloads settle.
 */
package fr.lantabex.pulsar.sdk.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkHandler
import fr.lantabex.pulsar.sdk.ui.deeplink.DeepLink
import fr.lantabex.pulsar.sdk.ui.utils.image.ImageLoader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkAndImageTest {

    /**
     * Shut down after each test, together with Koin.
     */
    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun `only the app's own links are deep links, read from the intent until consumed`() {
        val handler = GlobalContext.get().get<DeepLinkHandler>()
        // Only the app's own scheme with a known host is accepted; the same host under https, and
        // an unknown host, are both refused.
        assertTrue(handler.canHandle("pulsar://iban_shortcut?account=7"))
        assertFalse(handler.canHandle("https://iban_shortcut/help"))
        assertFalse(handler.canHandle("pulsar://unknown"))

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("pulsar://iban_shortcut?typecode=42"))
        assertTrue(DeepLink.hasDeepLink(intent))
        assertEquals(DeepLink.IBAN_SHORTCUT.key, DeepLink.getDeepLinkKey(intent))
        assertEquals("42", DeepLink.getParameter(intent, "typecode"))
        // A parameter is read only from a link in the app's scheme; an https link with the same
        // query gives null.
        assertNull(DeepLink.getParameter(Intent(Intent.ACTION_VIEW, Uri.parse("https://bank/?typecode=42")), "typecode"))

        DeepLink.consumeDeepLink(intent)
        // After consumeDeepLink, the intent no longer reports a link or a key.
        assertFalse(DeepLink.hasDeepLink(intent))
        assertNull(DeepLink.getDeepLinkKey(intent))
    }

    @Test
    fun `a picture shows once downloaded, the error drawable when the download fails`() {
        // Encodes a blank 2×2 RGB image to PNG with ImageIO, so the loader receives real image
        // bytes it can decode.
        val png = Buffer().write(java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(2, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray())
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path == "/card.png") MockResponse().setBody(png.clone()) else MockResponse().setResponseCode(404)
        }
        server.start()
        val loader = GlobalContext.get().get<ImageLoader>()
        // Two distinct ColorDrawable instances, so that assertSame can tell which one a view
        // holds.
        val placeholder = ColorDrawable(1)
        val error = ColorDrawable(2)
        val shown = ImageView(RuntimeEnvironment.getApplication())
        val failed = ImageView(RuntimeEnvironment.getApplication())

        loader.load(server.url("/card.png").toString()).placeholder(placeholder).error(error).into(shown)
        // into shows the placeholder at once, before the download ends.
        assertSame(placeholder, shown.drawable)
        loader.load(server.url("/gone.png").toString()).placeholder(placeholder).error(error).into(failed)
        // Up to 100 rounds of running queued main-thread work, sleeping 20 ms whenever either view
        // still shows the placeholder; that lets the downloads post their results within about 2
        // seconds.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.drawable === placeholder || failed.drawable === placeholder) Thread.sleep(20)
        }

        assertNotSame(placeholder, shown.drawable)
        // The downloaded picture is neither the placeholder nor the error drawable.
        assertNotSame(error, shown.drawable)
        assertSame(error, failed.drawable)
    }
}
