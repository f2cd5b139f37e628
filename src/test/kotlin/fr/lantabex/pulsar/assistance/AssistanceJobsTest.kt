/*
 * Drives the assistance screens end to end under Robolectric, registering anchors, documents and
 * assistant answers on the backend that BackendRule serves and then opening the real activities.
 * Each test opens an activity through open and polls with waitUntil, which advances the main
 * looper's clock until the expected fragment or text appears. Started activities are read from the
 * shadow's queue, and nextStartedActivity and assertDiscussion each consume one entry. The view
 * helpers walk the whole window tree in child order, so text lists keep on-screen order, and
 * activity and action build the answer maps the backend returns.
 */
package fr.lantabex.pulsar.assistance

import fr.lantabex.pulsar.app.BackendRule
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.assistance.ui.util.inflateMenu
import fr.lantabex.pulsar.assistance.ui.util.setHelpItemVisible
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import fr.lantabex.pulsar.assistance.ui.assistance.AssistanceFragment
import fr.lantabex.pulsar.assistance.ui.controller.buildAssistanceMainIntent
import fr.lantabex.pulsar.assistance.ui.controller.buildDiscussionIntent
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionActivity
import fr.lantabex.pulsar.assistance.ui.main.AssistanceMainActivity
import fr.lantabex.pulsar.assistance.ui.search.SearchFragment
import fr.lantabex.pulsar.sdk.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * An empty MviActivity subclass that gives the menu test a host with a navigationRouter and a menu
 * inflater, without opening an assistance screen.
 */
class HelpHostActivity : MviActivity()

/** The assistance screens as the Application's Koin joins them, against the stand-in's assistance routes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class AssistanceJobsTest {

    @get:Rule
    val standIn = BackendRule()
    /**
     * Both are read on each access, so every test sees the backend and application of its own run.
     */
    private val backend get() = standIn.backend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Every test starts with a current user whose subscription code is "1", which
        // AssistanceRulesTest shows leads to the "PART" market.
        backend.resources["/user/v1/users/currentUser"] = mapOf("user" to mapOf("subscriptionType" to mapOf("code" to "1")))
    }

    @Test
    fun `the hub shows the search or the assistant as the anchor says`() {
        // Anchors are keyed by a pair with an empty first part and the anchor id second. Mode code
        // "0" is expected to open the search, and "1" the assistant.
        backend.anchors["" to "doc-1"] = mapOf("characteristic" to mapOf("mode" to mapOf("code" to "0"), "instantSearchEnabled" to true))
        backend.anchors["" to "ceb-1"] = mapOf("characteristic" to mapOf("mode" to mapOf("code" to "1")))

        val search = open(buildAssistanceMainIntent(context, "doc-1"))
        waitUntil { search.shown<SearchFragment>() }
        val assistant = open(buildAssistanceMainIntent(context, "ceb-1"))
        waitUntil { assistant.shown<AssistanceFragment>() }
        // The assistant anchor must show only the assistant fragment, not the search beside it.
        assertTrue(!assistant.shown<SearchFragment>())
        // An anchor with no entry on the backend is expected to end in the dialog tagged
        // "MessageDialogFragment", not in either fragment.
        val unknown = open(buildAssistanceMainIntent(context, "none"))
        waitUntil { unknown.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null }
    }

    @Test
    fun `the assistant home lists its questions and a tapped or typed question opens the discussion`() {
        backend.anchors["" to "acc-1"] = mapOf("characteristic" to mapOf("mode" to mapOf("code" to "1"), "placeholder" to "Ask me",
            "faqs" to listOf(mapOf("question" to "How to block my card?"))))
        val activity = open(buildAssistanceMainIntent(context, "acc-1"))
        waitUntil { "How to block my card?" in activity.texts() }
        assertTrue("How can I help you?" in activity.texts())
        val input = activity.views<EditText>().single()
        assertEquals("Ask me", input.hint.toString())

        // The tap is expected to launch the discussion at once, since the started activity is read
        // with no wait.
        activity.views<TextView>().first { it.text.toString() == "How to block my card?" }.performClick()
        assertDiscussion(activity, "How to block my card?", "acc-1")

        // With nothing typed, this must set the error and launch nothing. A stray launch would be
        // the one assertDiscussion pops next, and it would fail there.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Type your question", input.error.toString())
        input.setText("Lost card")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertDiscussion(activity, "Lost card", "acc-1")
    }

    @Test
    fun `a search lists the matching features, opens one, and offers the assistant when nothing matches`() {
        backend.anchors["" to "doc-1"] = mapOf("characteristic" to mapOf("mode" to mapOf("code" to "0"), "instantSearchEnabled" to true))
        // Each added document is a search hit whose title shows as a feature row and whose
        // documentUrl opens on tap.
        backend.assistanceDocuments += mapOf("title" to "Block my card", "documentUrl" to "https://help.example/block")
        val activity = open(buildAssistanceMainIntent(context, "doc-1"))
        waitUntil { activity.shown<SearchFragment>() }
        val searchView = activity.views<SearchView>().single()

        // With instant search on, typing without submitting is enough to search. "card" has more
        // than the three letters AssistanceRulesTest requires.
        searchView.setQuery("card", false)
        waitUntil { "Block my card" in activity.texts() }
        assertTrue("Features found" in activity.texts())
        activity.views<TextView>().first { it.text.toString() == "Block my card" }.performClick()
        // peekNextStartedActivity only looks, so the following nextStartedActivity still finds the
        // launch.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://help.example/block", web.getStringExtra(WebViewActivity.EXTRA_URL))

        // Clearing is expected to drop the results and their heading, and retyping the same query
        // must search again.
        searchView.setQuery("", false)
        waitUntil { "Features found" !in activity.texts() }
        searchView.setQuery("card", false)
        waitUntil { "Block my card" in activity.texts() }

        // A submitted query with no match is expected to show "No feature found" and the offer to
        // speak to the assistant.
        searchView.setQuery("loan", true)
        waitUntil { "No feature found" in activity.texts() }
        // The click handler sits on the row two levels above the label, so the label's grandparent
        // is clicked.
        activity.views<TextView>().first { it.text.toString() == "Speak to the assistant" }.let { it.parent.parent as View }.performClick()
        val hub = shadowOf(activity).nextStartedActivity
        assertEquals(AssistanceMainActivity::class.java.name, hub.component?.className)
        // The hub is expected to open with the anchor "tmp-1", not the search's "doc-1".
        assertEquals("tmp-1", hub.getStringExtra("EXTRA_ANCHOR_ASSISTANCE"))
    }

    @Test
    fun `a question gets its answers one by one, and the vote posts its feedback`() {
        // The answers are listed out of format order. Format "3" has empty content and contributes
        // only its source title. The last answer enables input and carries two feedback actions.
        backend.assistantAnswers["Lost card"] = listOf(
            activity("0", "Your card can be blocked", "2026-01-01T10:00:00Z",
                actions = listOf(action("Block it", "0", url = "https://help.example/block"), action("Other question", "1", value = "Other"))),
            activity("3", "", "2026-01-01T10:00:01Z", sources = listOf(mapOf("title" to "Card help", "url" to "https://help.example/cards"))),
            activity("2", "Answers come from an assistant", "2026-01-01T10:00:02Z"),
            activity("1", "Was it useful?", "2026-01-01T10:00:03Z", enableInput = true,
                actions = listOf(action("Yes", "1", value = "Yes", feedback = 1), action("No", "1", value = "No", feedback = 0))),
        )
        // Tapping "Yes" sends "Yes" as a new question, so the backend needs an answer for that
        // text too.
        backend.assistantAnswers["Yes"] = listOf(activity("0", "Glad to help", "2026-01-01T10:01:00Z"))
        val screen = open(buildDiscussionIntent(context, "Lost card", "acc-1"))

        waitUntil { "Was it useful?" in screen.texts() }
        // Texts are trimmed, and filter keeps both order and duplicates. Each expected text must
        // therefore appear exactly once and in this order, while other texts are ignored.
        val texts = screen.texts().map { it.trim() }
        val shown = listOf("Lost card", "Your card can be blocked", "Block it", "Other question", "Card help", "Answers come from an assistant", "Was it useful?", "Yes", "No")
        assertEquals(shown, texts.filter { it in shown })
        // The last answer's enableInput true is expected to make the input area visible.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.input_container).visibility)

        screen.views<TextView>().first { it.text.toString() == "Block it" }.performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("https://help.example/block", shadowOf(screen).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL))
        // The "Yes" action both posts feedback 1 and sends its value, so the wait needs the reply
        // and a recorded feedback.
        screen.views<TextView>().first { it.text.toString() == "Yes" }.performClick()
        waitUntil { "Glad to help" in screen.texts() && backend.feedbacks.isNotEmpty() }
        // The feedback is tied to the backend's first conversation id, with the action's
        // feedbackValue.
        assertEquals(listOf("conversation-1" to 1), backend.feedbacks)
    }

    @Test
    fun `the help item of a screen's menu opens the hub with that screen's anchor`() {
        val host = Robolectric.buildActivity(HelpHostActivity::class.java).setup().get()
        val menu = MenuBuilder(host)
        // The lambda is the help action, run when the help item's action view is clicked.
        host.menuInflater.inflateMenu(menu = menu) {
            host.navigationRouter.navigate(host, NavigationKey.ASSISTANCE_MAIN, NavigationParameters(extras = bundleOf("EXTRA_ANCHOR_ASSISTANCE" to "ceb-1")))
        }
        val help = menu.findItem(R.id.action_help)
        // Hiding is checked through isVisible, while the action view keeps the click handler used
        // next.
        menu.setHelpItemVisible(false)
        assertTrue(!help.isVisible)
        (help.actionView as TextView).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(AssistanceMainActivity::class.java.name, started.component?.className)
        assertEquals("ceb-1", started.getStringExtra("EXTRA_ANCHOR_ASSISTANCE"))
    }

    /**
     * The class comes from the intent's explicit component, which must be set or the !! throws.
     * The unchecked cast assumes it names a FragmentActivity.
     */
    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(intent.component!!.className.let { Class.forName(it) as Class<FragmentActivity> }, intent).setup().get()

    /**
     * Pops the next started activity, so successive calls check successive launches.
     */
    private fun assertDiscussion(activity: Activity, message: String, anchor: String) {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DiscussionActivity::class.java.name, started.component?.className)
        assertEquals(message, started.getStringExtra("EXTRA_CHAT_FIRST_MESSAGE"))
        assertEquals(anchor, started.getStringExtra("EXTRA_ANCHOR_ASSISTANCE"))
    }

    /**
     * True when any fragment of type F is added and visible. A fragment that is added but hidden
     * does not count.
     */
    private inline fun <reified F> FragmentActivity.shown() =
        supportFragmentManager.fragments.any { it is F && it.isVisible }

    private inline fun <reified V : View> Activity.views(): List<V> = window.decorView.all().filterIsInstance<V>()

    private fun Activity.texts(): List<String> = views<TextView>().map { it.text.toString() }

    /**
     * Depth-first, with the view itself first, so a parent comes before its children and siblings
     * keep child order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
}

/**
 * Each round advances the main looper by 200 ms, runs what is due, checks, then sleeps 10 ms of
 * real time. 300 rounds allow 60 s of looper time before the AssertionError. waitUntil { true }
 * thus runs exactly one round, which callers use to flush pending work.
 */
internal fun waitUntil(check: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        if (check()) return
        Thread.sleep(10)
    }
    throw AssertionError("Condition not met in time")
}

/**
 * Builds one assistant answer with author code "1". Its activity id is the createdAt string, so
 * answers in one list need distinct createdAt values to get distinct ids.
 */
internal fun activity(
    format: String, content: String, createdAt: String, actions: List<Any> = emptyList(),
    sources: List<Any> = emptyList(), enableInput: Boolean = false,
) = mapOf(
    "characteristic" to mapOf(
        "activityFormat" to mapOf("code" to format), "author" to mapOf("code" to "1"), "content" to content,
        "createdAt" to createdAt, "actions" to actions, "sources" to sources, "enableQueryInput" to enableInput,
    ),
    "identification" to mapOf("activityId" to mapOf("id" to createdAt)),
)

/**
 * A null url, value or feedback stays in the map as a null entry rather than being left out.
 */
internal fun action(label: String, type: String, url: String? = null, value: String? = null, feedback: Int? = null) =
    mapOf("label" to label, "actionType" to mapOf("code" to type), "actionUrl" to url, "actionValue" to value, "feedbackValue" to feedback)
