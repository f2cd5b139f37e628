package fr.lantabex.pulsar.checkbook

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.assistance.ui.main.AssistanceMainActivity
import fr.lantabex.pulsar.checkbook.ui.main.CheckbookMainActivity
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.model.BankInfo
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import fr.lantabex.pulsar.sdk.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The cheque-book home on the app's configuration and where its entries lead. */
@RunWith(RobolectricTestRunner::class)
class CheckbookMenuTest {

    @get:Rule
    val standIn = BackendRule()

    @Test
    fun `the menu sends its page tag, opens the FAQ page on the network domain set after start and the assistance at its cheque anchor, with no order or opposition entry`() {
        // The bank, as a login sets it
        GlobalContext.get().get<PulsarConfiguration>().bankInfo = BankInfo("12345", ServiceType.PROFESSIONAL)
        // Catches every Timber message tagged "Tealium" while the screen starts. These are the
        // tracking calls the screen sends.
        val sent = mutableListOf<String>()
        val tags = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (tag == "Tealium") sent += message }
        }
        Timber.plant(tags)
        val activity = Robolectric.buildActivity(CheckbookMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Uprooting right after the launch keeps later logs out of the list, and keeps the tree
        // from leaking into other tests.
        Timber.uproot(tags)
        // substringBefore(' ') keeps each message's first word, the page tag. Exactly one page
        // load is expected.
        assertEquals(listOf("moyensdepaiement_application_Pageload_moyensdepaiement_cheques_accueil"), sent.map { it.substringBefore(' ') })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Ordering and opposing have no screen in the tree: the app's configuration leaves them off.
        assertEquals(listOf("Questions about cheques"), list.visibleTexts())
        list.findText("Questions about cheques")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faq.component?.className)
        assertEquals("${standIn.baseUrl}ria/faq/12345/${ServiceType.PROFESSIONAL.code}/ch%C3%A8ques", faq.getStringExtra(WebViewActivity.EXTRA_URL))

        val help = shadowOf(activity).optionsMenu.findItem(R.id.action_help)
        assertTrue(help.isVisible)
        // The help item uses an action view, so the click goes to that view rather than through
        // the menu item.
        help.actionView!!.performClick()
        val assistance = shadowOf(activity).nextStartedActivity
        assertEquals(AssistanceMainActivity::class.java.name, assistance.component?.className)
        assertEquals("ceb-1", assistance.getStringExtra("EXTRA_ANCHOR_ASSISTANCE"))
    }
}
