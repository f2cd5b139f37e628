/*
 * Checks the rules under the assistance jobs by calling the repository and view models from the
 * Koin context directly, with the backend from BackendRule answering. The market test swaps the
 * current user before each conversation and reads the market the backend recorded. The search test
 * follows SearchViewModel's state, and the link test drains the effect flows of both view models.
 * The last two tests open DiscussionActivity and read its texts in view-tree order.
 */
package fr.lantabex.pulsar.assistance

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.assistance.domain.repository.AssistanceRepository
import fr.lantabex.pulsar.assistance.ui.controller.buildDiscussionIntent
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionActivity
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionEffect
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionViewModel
import fr.lantabex.pulsar.assistance.ui.search.SearchEffect
import fr.lantabex.pulsar.assistance.ui.search.SearchEntry
import fr.lantabex.pulsar.assistance.ui.search.SearchState
import fr.lantabex.pulsar.assistance.ui.search.SearchViewModel
import fr.lantabex.pulsar.comm.bapi.services.user.CurrentUserResourceKey
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the assistance jobs rest on: subscription category, search thresholds, link routing, answer order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class AssistanceRulesTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend
    /**
     * Looked up on each access, so it is the context started in the current run.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun `a new conversation carries the market of the user's subscription`() {
        // "Hi" has an answer so that each getConversationAnswers call succeeds and creates one
        // conversation.
        backend.assistantAnswers["Hi"] = listOf(activity("0", "Hello", "2026-01-01T10:00:00Z"))
        val repository = koin.get<AssistanceRepository>()
        // Code "1" gives "PART", "2" gives "PRO", and "1" with
        // individualEnterpriseInDoubleSubscriptionPart true gives "EI". Code "9" gives no market.
        val markets = listOf(
            mapOf("subscriptionType" to mapOf("code" to "1")),
            mapOf("subscriptionType" to mapOf("code" to "2")),
            mapOf("subscriptionType" to mapOf("code" to "1"), "individualEnterpriseInDoubleSubscriptionPart" to true),
            mapOf("subscriptionType" to mapOf("code" to "9")),
        ).mapIndexed { index, user ->
            backend.resources["/user/v1/users/currentUser"] = mapOf("user" to user)
            // The current user goes through CacheManager, so its entry is invalidated each round
            // for the next call to read the new user.
            koin.get<CacheManager>().invalidate(CurrentUserResourceKey)
            runBlocking { repository.getConversationAnswers("acc-$index", "Hi") }
            // Conversations are numbered from 1, so index 0 reads "conversation-1". A JSON null
            // and a missing field both count as no market.
            backend.conversations["conversation-${index + 1}"]!!.path("market").let { if (it.isNull || it.isMissingNode) null else it.asText() }
        }
        assertEquals(listOf("PART", "PRO", "EI", null), markets)
    }

    @Test
    fun `a search waits for three letters, and without instant search only a submitted query is searched`() {
        backend.resources["/user/v1/users/currentUser"] = mapOf("user" to mapOf("subscriptionType" to mapOf("code" to "1")))
        backend.assistanceDocuments += mapOf("title" to "Card limits", "documentUrl" to "https://help.example/limits")
        // The second parameter is false, the case the test name calls searching without instant
        // search.
        val search = koin.get<SearchViewModel> { parametersOf("doc-1", false) }
        search.start()
        // Before any query, the content starts with a Description entry.
        waitUntil { (search.state.value as? SearchState.ShowContent)?.entries?.firstOrNull() is SearchEntry.Description }

        // Trimmed, the query has two letters, below the three needed, so even a submit gives the
        // no-result content.
        search.onSearchText(" ca ", isSubmitted = true)
        waitUntil { (search.state.value as? SearchState.ShowContent)?.entries?.firstOrNull() is SearchEntry.NoFeatureTitle }
        assertTrue((search.state.value as SearchState.ShowContent).isNoResult)
        // Not submitted and instant search off, so the state must stay as it was. One looper round
        // lets any search run first.
        search.onSearchText("card")
        waitUntil { true }
        assertTrue((search.state.value as SearchState.ShowContent).entries.first() is SearchEntry.NoFeatureTitle)
        // No request has reached the backend, neither from start nor from either query so far.
        assertEquals(0, backend.requestCount)

        // A submitted four-letter query is searched, and the document's feature appears.
        search.onSearchText("card", isSubmitted = true)
        waitUntil { (search.state.value as? SearchState.ShowContent)?.entries?.any { it is SearchEntry.Feature } == true }
        assertEquals(false, (search.state.value as SearchState.ShowContent).isNoResult)
    }

    @Test
    fun `app links go to the deep link navigation, web addresses to the web view, an empty one nowhere`() {
        // Each view model gets an app link, a web address and an empty string. Only the first two
        // should produce an effect.
        val search = koin.get<SearchViewModel> { parametersOf("doc-1", true) }
        val discussion = koin.get<DiscussionViewModel> { parametersOf("acc-1") }
        search.onFeatureClicked("Iban".toStringFactory(), "pulsar://iban_shortcut")
        search.onFeatureClicked("Limits".toStringFactory(), "https://help.example/limits")
        search.onFeatureClicked("None".toStringFactory(), "")
        discussion.navigateToDeeplinkOrWebView("Iban", "pulsar://iban_shortcut")
        discussion.navigateToDeeplinkOrWebView("Limits", "https://help.example/limits")
        discussion.navigateToDeeplinkOrWebView("None", "")
        waitUntil { true }

        // The deeplink effect is checked by type only, while the url effect must equal one built
        // from the same label and address.
        val searchEffects = runBlocking { List(2) { search.effect.first() } }
        assertTrue(searchEffects[0] is SearchEffect.NavigateToProductWithDeeplink)
        assertEquals(SearchEffect.NavigateToProductWithUrl("Limits".toStringFactory(), "https://help.example/limits"), searchEffects[1])
        assertEquals(
            listOf(DiscussionEffect.NavigateToProductWithDeeplink("Iban", "pulsar://iban_shortcut"), DiscussionEffect.NavigateToProductWithUrl("Limits", "https://help.example/limits")),
            runBlocking { List(2) { discussion.effect.first() } }
        )
        // Each flow gets 100 ms to yield a third effect. The elvis runs the second wait only if
        // the first found nothing, and any effect makes the result non-null.
        assertEquals(null, runBlocking { withTimeoutOrNull(100) { search.effect.first() } ?: withTimeoutOrNull(100) { discussion.effect.first() } })
    }

    @Test
    fun `answers show in the order they were written without the question's echo, and a failed question shows the error row`() {
        backend.resources["/user/v1/users/currentUser"] = mapOf("user" to mapOf("subscriptionType" to mapOf("code" to "1")))
        // Listed out of order, the answers are created echo first, then "First", then "Second".
        // The echo is the answer whose content repeats the question.
        backend.assistantAnswers["Limits"] = listOf(
            activity("0", "Second", "2026-01-01T10:00:02Z"),
            activity("0", "Limits", "2026-01-01T10:00:00Z"),
            activity("0", "First", "2026-01-01T10:00:01Z", enableInput = true),
        )
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(DiscussionActivity::class.java, buildDiscussionIntent(context, "Limits", "acc-1")).setup().get()
        waitUntil { "Second" in screen.texts() }
        // filter keeps duplicates, so a shown echo would add a second "Limits". "First" must come
        // before "Second" by createdAt, though it is listed after it.
        assertEquals(listOf("Limits", "First", "Second"), screen.texts().filter { it in listOf("Limits", "First", "Second") })

        // "Unknown" has no answer on the backend. The question is expected to fail with the
        // generic error text while the question stays on screen.
        screen.findViewById<android.widget.EditText>(R.id.content).setText("Unknown")
        screen.findViewById<android.view.View>(R.id.attach_button).performClick()
        waitUntil { screen.getString(R.string.generic_error_message) in screen.texts() }
        assertTrue("Unknown" in screen.texts())
    }

    @Test
    fun `a reply button sends its value in place of the buttons, keeping the answer above it`() {
        backend.resources["/user/v1/users/currentUser"] = mapOf("user" to mapOf("subscriptionType" to mapOf("code" to "1")))
        // The action of type "1" is labelled "Debit card" and sends "Debit".
        backend.assistantAnswers["Lost"] = listOf(activity("0", "Which card?", "2026-01-01T10:00:00Z", actions = listOf(action("Debit card", "1", value = "Debit"))))
        backend.assistantAnswers["Debit"] = listOf(activity("0", "Blocked", "2026-01-01T10:00:05Z"))
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(DiscussionActivity::class.java, buildDiscussionIntent(context, "Lost", "acc-1")).setup().get()
        waitUntil { "Debit card" in screen.texts() }
        screen.window.decorView.findViewWithText("Debit card").performClick()
        waitUntil { "Blocked" in screen.texts() }
        // The label "Debit card" must be gone, and "Debit" must follow the answer that offered it.
        // Blank texts and "Pulsar" are left out.
        assertEquals(listOf("Lost", "Which card?", "Debit", "Blocked"), screen.texts().filter { it.isNotBlank() && it != "Pulsar" })
    }

    /**
     * findViewsWithText matches texts containing the string, ignoring case. first() throws when
     * nothing matches.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.first()

    private fun android.app.Activity.texts(): List<String> =
        window.decorView.allTexts()

    /**
     * TextView is tested before ViewGroup, so EditText and button texts count. The order is the
     * tree's depth-first order.
     */
    private fun android.view.View.allTexts(): List<String> = when (this) {
        is android.widget.TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
