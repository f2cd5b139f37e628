/*
 * Exercises sdk/ui pieces inside HostActivity, with the backend from BackendRule and the
 * Application's Koin graph. showMessage puts a DialogFragment holding an AlertDialog into the
 * fragment manager. idle runs the main looper so that transactions and clicks take effect before
 * the assertions. Navigation is checked through the next activity Robolectric records as started.
 * openedWebView follows openWebView's intent into a real WebViewActivity, so its WebView, client
 * and toolbar can be inspected.
 */
package fr.lantabex.pulsar.sdk.ui

import fr.lantabex.pulsar.app.BackendRule
import android.app.Dialog
import android.content.DialogInterface
import android.net.http.SslError
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commitNow
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.NETWORK_DOMAIN_PROPERTY
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.comingsoon.ComingSoonFragment
import fr.lantabex.pulsar.sdk.ui.controller.navigation.openWebView
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters
import fr.lantabex.pulsar.sdk.ui.webview.WebViewActivity
import fr.lantabex.pulsar.sdk.ui.webview.WebViewStepUpWebClient
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An MviActivity with nothing added, launched as the host for dialogs, fragments and navigation.
 */
class HostActivity : MviActivity()

/** The screens and helpers of sdk/ui as the Application's Koin joins them. */
@RunWith(RobolectricTestRunner::class)
class SdkUiJobsTest {

    @get:Rule
    val standIn = BackendRule()

    /**
     * setup takes the activity through create, start and resume.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /**
     * Runs all work queued on the main looper, so posted fragment transactions and click handlers
     * have run before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a message shows its options and its buttons act`() {
        val host = host()
        var acted = ""
        // The ActionOptions arguments are the primary action and its label, the secondary action
        // and its label, then false, which the test expects to make the dialog non-cancelable.
        host.showMessage(
            MessageOptions("Screen".toStringFactory(), "Done".toStringFactory(), "All went well".toStringFactory()),
            ActionOptions({ acted = "primary" }, "Continue".toStringFactory(), { acted = "secondary" }, "Quit".toStringFactory(), false),
        )
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Done", dialog.findViewById<TextView>(R.id.message_title)!!.text)
        assertEquals("All went well", dialog.findViewById<TextView>(R.id.message_content)!!.text)
        // The secondary label goes on the negative button.
        assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        assertFalse(dialogFragment(host)!!.isCancelable)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("primary", acted)
    }

    @Test
    fun `a second message replaces the first and dismiss closes it`() {
        val host = host()
        // ActionOptions({}) gives a single primary action that does nothing.
        host.showMessage(MessageOptions(title = "One".toStringFactory()), ActionOptions({}))
        idle()
        val first = dialogFragment(host)
        host.showMessage(MessageOptions(title = "Two".toStringFactory()), ActionOptions({}))
        idle()
        // A new fragment takes the first one's place, and the first no longer shows a dialog.
        assertTrue(first !== dialogFragment(host))
        assertFalse(first!!.showsDialog && first.dialog?.isShowing == true)

        host.dismiss()
        idle()
        // dismiss removes the fragment from the manager, not only its dialog.
        assertNull(dialogFragment(host))
    }

    private fun dialogFragment(host: HostActivity) =
        host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    @Test
    fun `the coming soon screen shows`() {
        val host = host()
        // commitNow adds the fragment synchronously, so its views exist on the next line.
        host.supportFragmentManager.commitNow { add(android.R.id.content, ComingSoonFragment()) }
        val text = host.findViewById<android.view.ViewGroup>(android.R.id.content).findText("Coming soon")
        assertTrue(text?.isShown == true)
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; any other view gives
     * null.
     */
    private fun android.view.View.findText(text: String): TextView? = when (this) {
        is TextView -> takeIf { it.text == text }
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun `navigation by key opens the activity the module configuration maps, with the parameters, an unmapped key nothing`() {
        // Maps DOCS_MAIN to WebViewActivity and leaves TRANSFER_MAIN unmapped.
        val web = ModuleConfiguration(
            "web", "Web".toStringFactory(),
            navigationRoutes = mapOf(NavigationKey.DOCS_MAIN to WebViewActivity::class.java),
        )
        // Replaces the configuration, so this module is the only one the router sees.
        loadKoinModules(module { single { PulsarConfiguration(modules = listOf(web)) } })
        val host = host()
        // The flags and bundle passed here are expected to come back on the started intent.
        host.navigationRouter.navigate(
            host, NavigationKey.DOCS_MAIN,
            NavigationParameters(Intent.FLAG_ACTIVITY_CLEAR_TOP, bundleOf("EXTRA_ACCOUNT_ID" to "7")),
        )
        val started = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("7", started.getStringExtra("EXTRA_ACCOUNT_ID"))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        host.navigationRouter.navigate(host, NavigationKey.TRANSFER_MAIN)
        // An unmapped key starts nothing and throws nothing.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /**
     * Builds the page URL on the domain held in the Koin property, lets openWebView start an
     * intent, then launches WebViewActivity with that very intent.
     */
    private fun openedWebView(type: WebViewType): WebViewActivity {
        val url = GlobalContext.get().getProperty<String>(NETWORK_DOMAIN_PROPERTY) + "/page"
        val host = host()
        host.openWebView(url, "Survey", type)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun `a web view opened by openWebView loads its page with its step-up clients`() {
        val screen = openedWebView(WebViewType.STATELESS_WEB_VIEW_HEADER)
        val webView = screen.findViewById<WebView>(R.id.web_view)
        // The page is loaded from the local server, not from another host.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("/page"))
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("http://localhost") ||
            shadowOf(webView).lastLoadedUrl.startsWith("http://127.0.0.1"))
        assertTrue(shadowOf(webView).webViewClient is WebViewStepUpWebClient)
        assertEquals("Survey", screen.supportActionBar?.title)
    }

    @Test
    fun `the step-up client cancels a failed certificate and hands a PDF link out, closing the screen`() {
        val screen = openedWebView(WebViewType.STATELESS_WEB_VIEW)
        // With this type the toolbar is not shown.
        assertFalse(screen.findViewById<android.view.View>(R.id.toolbar).isShown)
        val webView = screen.findViewById<WebView>(R.id.web_view)
        val client = shadowOf(webView).webViewClient

        var cancelled = false
        // This handler only notes the cancel, so the test can see the client's choice.
        val handler = object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }
        // An untrusted-certificate error must be cancelled, not allowed to proceed.
        client.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, android.net.http.SslCertificate("bank", "ca", "2020", "2030")))
        assertTrue(cancelled)

        // A minimal main-frame GET request made with a user gesture, in which only the URL varies.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // An ordinary page stays in the WebView and the screen stays open.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://bank/next")))
        assertFalse(screen.isFinishing)
        // A link ending in .PDF, in upper case too, is handed to another activity with the same
        // URL, and the screen finishes.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://bank/terms.PDF")))
        assertEquals("https://bank/terms.PDF", shadowOf(screen).nextStartedActivity.dataString)
        assertTrue(screen.isFinishing)
    }
}
