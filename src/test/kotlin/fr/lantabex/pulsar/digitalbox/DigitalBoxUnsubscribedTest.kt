/*
 * Drives DigitalBoxUnsubscribedActivity under Robolectric against the backend from BackendRule,
 * reading its Compose content through the semantics tree. Each test sets the agents found for
 * person B1-42, opens the screen, triggers "Contact my advisor" and inspects the started intent.
 * The outcome is a mailto to the advisor, a body carrying the signed-in user's id and bank code
 * once a mail app is registered, or no intent and an error description when no agent is found.
 */
package fr.lantabex.pulsar.digitalbox

import fr.lantabex.pulsar.app.BackendRule
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lantabex.pulsar.comm.TestAndroidKeyStore
import fr.lantabex.pulsar.digitalbox.ui.unsubscribed.DigitalBoxUnsubscribedActivity
import fr.lantabex.pulsar.sdk.authentication.datasource.Credentials
import fr.lantabex.pulsar.sdk.authentication.datasource.DacsStep
import fr.lantabex.pulsar.sdk.authentication.datasource.SessionManager
import fr.lantabex.pulsar.sdk.authentication.datasource.model.AuthentRequestParameters
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The digital safe is not activated; "contact my advisor" writes to the advisor. */
@RunWith(RobolectricTestRunner::class)
class DigitalBoxUnsubscribedTest {

    @get:Rule
    val standIn = BackendRule()
    private val backend get() = standIn.backend

    @Before
    fun setUp() {
        // Person 42 of entity B1 is the user, which gives the "B1-42" key each test fills in
        // agentsByAdvisor.
        backend.resources["/user/v1/users/currentUser"] = mapOf("user" to mapOf("personId" to mapOf("entityCode" to "B1", "id" to "42")))
    }

    /**
     * Advances the main looper's clock by two seconds, running every task due within that time.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun nodes(activity: DigitalBoxUnsubscribedActivity): List<SemanticsNode> {
        // Finds the Compose root by walking the view tree depth first to the first view that
        // implements ViewRootForTest.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Lists unmerged nodes breadth first, level by level, stopping once a level has no
        // children.
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun texts(activity: DigitalBoxUnsubscribedActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun contact(activity: DigitalBoxUnsubscribedActivity) {
        // The label node may carry no click action, so its ancestors are climbed to the first one
        // with OnClick, which is invoked directly.
        val label = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Contact my advisor" } }
        generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Runs up to 50 rounds of settling plus a 20 ms sleep. It stops early once the backend has
        // seen at least two requests and an activity has been started; otherwise it just runs out.
        repeat(50) { settle(); if (backend.requestCount >= 2 && shadowOf(activity).peekNextStartedActivity() != null) return; Thread.sleep(20) }
    }

    private fun open() = Robolectric.buildActivity(DigitalBoxUnsubscribedActivity::class.java).setup().get().also { settle() }

    @Test
    fun `contact my advisor opens an e-mail to the advisor found for the user's person`() {
        backend.bapiServices.agentsByAdvisor["B1-42"] = mapOf("Advisor" to "advisor@bank.test")
        val activity = open()
        assertTrue(texts(activity).containsAll(listOf("Digital safe not activated", "Contact my advisor")))

        contact(activity)
        val mail = shadowOf(activity).nextStartedActivity
        // Either action is accepted. For SENDTO the address is in EXTRA_EMAIL, and for VIEW it is
        // the mailto URI itself.
        assertTrue(mail.action == Intent.ACTION_SENDTO || mail.action == Intent.ACTION_VIEW)
        assertTrue(mail.dataString!!.startsWith("mailto:"))
        if (mail.action == Intent.ACTION_SENDTO) assertArrayEquals(arrayOf("advisor@bank.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        else assertEquals("mailto:advisor@bank.test", mail.dataString)
    }

    @Test
    fun `after a login against the stand-in, the e-mail carries the signed-in user's id and bank code`() {
        TestAndroidKeyStore.install()
        backend.identity.users["alice"] = "s3cret!"
        backend.bapiServices.agentsByAdvisor["B1-42"] = mapOf("Advisor" to "advisor@bank.test")
        val session = GlobalContext.get().get<SessionManager>()
        // The authentication context must be started before login, and login must reach
        // DacsStep.Success for the user put in the backend's identity map.
        session.startAuthentication(AuthentRequestParameters(contextId = "ctx")).blockingGet()
        assertTrue(session.login(Credentials.LoginPassword("alice", "s3cret!")).blockingGet() is DacsStep.Success)
        // A mail app, so that the message and its body are handed over
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mailApp)
            // An implicit SENDTO only resolves to a filter with CATEGORY_DEFAULT as well as the
            // mailto scheme.
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        val activity = open()
        contact(activity)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Each value is matched with its trailing newline, and the whole body is the failure
        // message.
        assertTrue(body, "User ID: 42\n" in body && "Bank code: B1\n" in body)
    }

    @Test
    fun `no agent for the person shows the loading error and opens no e-mail`() {
        backend.bapiServices.agentsByAdvisor["B1-42"] = emptyMap()
        val activity = open()
        contact(activity)
        // contact ran out of rounds without a started activity. The loader error string must
        // appear as a content description on some node.
        assertNull(shadowOf(activity).nextStartedActivity)
        val error = activity.getString(fr.lantabex.pulsar.R.string.loader_error)
        assertTrue(nodes(activity).any { error in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }
}
