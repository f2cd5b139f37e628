/*
 * Drives the app's injected redirection presenter through two DEA requests for contract C1, with
 * the rule's backend holding C1 as a LIFE contract whose page lies under its base URL. A recording
 * view logs each callback as a string. The test expects the page address for the LIFE request and
 * an error for the HOME request, in that order.
 */
package fr.lantabex.pulsar.insurancesred

import fr.lantabex.pulsar.app.BackendRule
import fr.lantabex.pulsar.directdebit.idleUntil
import fr.lantabex.pulsar.insurancesred.domain.model.RedirectionModel
import fr.lantabex.pulsar.insurancesred.ui.redirection.RedirectionContract
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.stubs.WsBadStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A contract's management (DEA) page, through the app's presenter and the WsBad server. */
@RunWith(RobolectricTestRunner::class)
class InsurancesDeaTest {

    @get:Rule
    val standIn = BackendRule()

    @Test
    fun `a DEA link opens the page address the server gives for the contract, a contract of another type the error`() {
        val page = standIn.baseUrl + "files/dea/C1"
        // Only the LIFE type is stored for C1, which is what the second request's HOME type fails
        // to match.
        standIn.backend.wsBad.insuranceContracts["C1"] = WsBadStandIn.InsuranceContract("LIFE", page)
        val calls = mutableListOf<String>()
        // The presenter comes from Koin's global context, so it runs with the app's own wiring
        // against the rule's backend instead of hand-built collaborators.
        val presenter = GlobalContext.get().get<RedirectionContract.Presenter>()
        presenter.attachView(object : RedirectionContract.View {
            override fun openDialer(phoneNumber: String) { calls += "dial" }
            override fun openWebView(url: String, type: WebViewType) { calls += "web" }
            override fun openPegaWebView(url: String) { calls += "pega" }
            override fun openDeaUrl(url: String, headers: Map<String, String>) { calls += "dea $url" }
            override fun showUnsupportedRedirection() { calls += "unsupported" }
            override fun showError(error: Throwable) { calls += "error" }
        })
        presenter.redirect(RedirectionModel.RedirectionModelDea("C1", "LIFE"))
        // The answer arrives asynchronously, so the test idles until exactly one call is logged
        // before sending the second request; this fixes the logged order as LIFE first, HOME
        // second.
        idleUntil { calls.size == 1 }
        presenter.redirect(RedirectionModel.RedirectionModelDea("C1", "HOME"))
        idleUntil { calls.size == 2 }
        assertEquals(listOf("dea $page", "error"), calls)
    }
}
