package fr.lantabex.pulsar.checkbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.assistance.configuration.AssistanceFeatures
import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.checkbook.configuration.CheckbookFeatures
import fr.lantabex.pulsar.checkbook.ui.main.CheckbookMainActivity
import fr.lantabex.pulsar.comm.ria.routes.LoginRiaRoutes
import fr.lantabex.pulsar.directdebit.findText
import fr.lantabex.pulsar.directdebit.visibleTexts
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.model.BankInfo
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.ui.webview.WebViewActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** CHK-MENU: the cheque-book home and where its entries lead. */
@RunWith(RobolectricTestRunner::class)
class CheckbookMenuTest {

    /** A screen standing for the ones other modules map to keys (order, assistance). */
    class Destination : Activity()

    @get:Rule
    val standIn = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun open(features: Map<CheckbookFeatures, Boolean>, help: Boolean): CheckbookMainActivity {
        val checkbook = ModuleConfiguration(
            "checkbook", "".toStringFactory(), features + (AssistanceFeatures.ASSISTANCE_CHECKBOOK_ANCHOR to help),
            navigationRoutes = mapOf(
                NavigationKey.CARDS_CHECKBOOK_ORDER to Destination::class.java,
                NavigationKey.ASSISTANCE_MAIN to Destination::class.java
            )
        )
        loadKoinModules(module {
            single {
                PulsarConfiguration(
                    listOf(checkbook), bankInfo = BankInfo("12345", ServiceType.PROFESSIONAL),
                    routeUrls = { mapOf(LoginRiaRoutes.FAQ_URL to "http://localhost/ria/faq/%s/%s/%s") }
                )
            }
        })
        val activity = Robolectric.buildActivity(CheckbookMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun `the menu orders, opposes, opens the FAQ page and the assistance at its cheque anchor`() {
        val activity = open(CheckbookFeatures.entries.associateWith { true }, help = true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(
            listOf("Order a cheque book", "Oppose a cheque", "Questions about cheques"),
            list.visibleTexts()
        )
        list.findText("Questions about cheques")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faq.component?.className)
        assertEquals("http://localhost/ria/faq/12345/${ServiceType.PROFESSIONAL.code}/ch%C3%A8ques", faq.getStringExtra(WebViewActivity.EXTRA_URL))

        list.findText("Order a cheque book")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Destination::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        val help = shadowOf(activity).optionsMenu.findItem(R.id.action_help)
        assertTrue(help.isVisible)
        help.actionView!!.performClick()
        val assistance = shadowOf(activity).nextStartedActivity
        assertEquals(Destination::class.java.name, assistance.component?.className)
        assertEquals("ceb-1", assistance.getStringExtra("EXTRA_ANCHOR_ASSISTANCE"))
    }

    @Test
    fun `only the enabled entries are listed, and help hides without the assistance anchor`() {
        val activity = open(mapOf(CheckbookFeatures.CHECKBOOK_OPPOSITION to true), help = false)
        assertEquals(listOf("Oppose a cheque"), activity.findViewById<RecyclerView>(R.id.recyclerView).visibleTexts())
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_help).isVisible)
    }

    @Test
    fun `in the app, the menu's page tag is sent, the FAQ page is on the network domain set after start, and an order, which no screen serves, opens nothing`() {
        val sent = mutableListOf<String>()
        val tags = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (tag == "Tealium") sent += message }
        }
        Timber.plant(tags)
        val activity = Robolectric.buildActivity(CheckbookMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Timber.uproot(tags)
        assertEquals(listOf("moyensdepaiement_application_Pageload_moyensdepaiement_cheques_accueil"), sent.map { it.substringBefore(' ') })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.findText("Questions about cheques")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val faq = shadowOf(activity).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL)!!
        assertTrue(faq, faq.startsWith(standIn.baseUrl + "ria/faq/"))

        list.findText("Order a cheque book")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
