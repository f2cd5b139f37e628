/*
 * Builds a RedirectionPresenter by hand and attaches a view that records each callback as a
 * string. Its collaborators are trampoline schedulers, an in-test repository and token provider, a
 * fixed header map, and a configuration carrying the insurances module's portal and pension URLs.
 * The first test feeds one redirection model of each kind and expects one matching view call
 * apiece, in order. The second swaps the token and DEA sources for failing singles between
 * redirect calls and expects only two error calls.
 */
package fr.lantabex.pulsar.insurancesred

import fr.lantabex.pulsar.insurancesred.configuration.INSURANCES_MODULE_NAME
import fr.lantabex.pulsar.insurancesred.configuration.InsurancesParams
import fr.lantabex.pulsar.insurancesred.domain.model.RedirectionModel
import fr.lantabex.pulsar.insurancesred.domain.model.enumeration.InsuranceElementType
import fr.lantabex.pulsar.insurancesred.domain.pega.PegaUrlBuilder
import fr.lantabex.pulsar.insurancesred.domain.repository.InsurancesWsBadRepository
import fr.lantabex.pulsar.insurancesred.ui.redirection.RedirectionContract
import fr.lantabex.pulsar.insurancesred.ui.redirection.RedirectionPresenter
import fr.lantabex.pulsar.sdk.authentication.datasource.TokenProvider
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.controller.provider.InformationProvider
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class RedirectionPresenterTest {

    /**
     * Every view callback appends one line here, so each assertion compares the whole sequence of
     * what the presenter asked the view to do.
     */
    private val calls = mutableListOf<String>()
    /**
     * These are mutable so the failure test can swap in error singles; the token provider and
     * repository below read them on every call.
     */
    private var token: Single<String> = Single.just("tok")
    private var deaUrl: Single<String> = Single.just("https://dea.test/c1")

    private val view = object : RedirectionContract.View {
        override fun openDialer(phoneNumber: String) { calls += "dial $phoneNumber" }
        override fun openWebView(url: String, type: WebViewType) { calls += "web $url $type" }
        override fun openPegaWebView(url: String) { calls += "pega $url" }
        override fun openDeaUrl(url: String, headers: Map<String, String>) { calls += "dea $url $headers" }
        override fun showUnsupportedRedirection() { calls += "unsupported" }
        override fun showError(error: Throwable) { calls += "error ${error.message}" }
    }

    private val presenter = RedirectionPresenter(
        scheduler = object : SchedulerProvider {
            // Trampoline runs each piece of Rx work on the calling thread, so every redirect has
            // logged its result before redirect returns and the tests need no waiting.
            override fun mainThread2() = Schedulers.trampoline()
            override fun computation2() = Schedulers.trampoline()
            override fun io2() = Schedulers.trampoline()
        },
        repository = object : InsurancesWsBadRepository {
            // This returns whatever deaUrl holds at call time, whatever the contract id and type.
            override fun fetchDeaUrl(contractId: String, contractType: String) = deaUrl
        },
        sessionManager = object : TokenProvider {
            // This is a getter, so a reassignment of the test's token field is seen by the next
            // redirect.
            override val token get() = this@RedirectionPresenterTest.token
        },
        informationProvider = object : InformationProvider {
            override fun getHeaders() = mapOf("X-App" to "pulsar")
        },
        pegaUrlBuilder = PegaUrlBuilder(),
        configuration = PulsarConfiguration(
            modules = listOf(
                ModuleConfiguration(
                    name = INSURANCES_MODULE_NAME,
                    moduleLabel = "Insurances".toStringFactory(),
                    params = mapOf(
                        InsurancesParams.INSURANCE_HEALTH_PORTAL_WEBVIEW_URL.getParamKey()!! to "https://health.test/",
                        InsurancesParams.INSURANCE_PENSION_WEBVIEW_URL.getParamKey()!! to "https://pension.test/%s",
                    ),
                )
            ),
            user = UserParameters(bankCode = "30004", physicalPersonId = "P9"),
        ),
    ).apply { attachView(view) }

    @Test
    fun `each link opens its service`() {
        listOf(
            RedirectionModel.RedirectionModelPhone("0102030405"),
            RedirectionModel.RedirectionModelWebView("https://web.test/"),
            RedirectionModel.RedirectionModelPega("https://pega.test/portal"),
            RedirectionModel.RedirectionModelDea("c1", "LIFE"),
            RedirectionModel.RedirectionPensionModel("K42"),
            RedirectionModel.RedirectionInsurancePortalModel(InsuranceElementType.HEALTH),
        ).forEach(presenter::redirect)

        assertEquals(
            listOf(
                "dial 0102030405",
                "web https://web.test/ STATELESS_WEB_VIEW",
                "pega https://pega.test/portal?access_token=tok&bankCode=30004&physicalPersonId=P9",
                "dea https://dea.test/c1 {X-App=pulsar}",
                "web https://pension.test/K42 STATELESS_WEB_VIEW",
                "web https://health.test/ STATELESS_WEB_VIEW_HEADER",
            ),
            calls
        )
    }

    @Test
    fun `failed token or DEA fetch shows the error, bad portal address and non-health element open nothing`() {
        // Both sources fail before the first two redirects, so the Pega and DEA calls are each
        // expected to log an error carrying the failure's message.
        token = Single.error(IllegalStateException("no session"))
        deaUrl = Single.error(IllegalStateException("dea down"))
        presenter.redirect(RedirectionModel.RedirectionModelPega("https://pega.test/portal"))
        presenter.redirect(RedirectionModel.RedirectionModelDea("c1", "LIFE"))
        // The token is restored so the next Pega call can only fail on its malformed address. The
        // test expects that call and the OTHER portal element to log nothing at all.
        token = Single.just("tok")
        presenter.redirect(RedirectionModel.RedirectionModelPega("not a url"))
        presenter.redirect(RedirectionModel.RedirectionInsurancePortalModel(InsuranceElementType.OTHER))

        assertEquals(listOf("error no session", "error dea down"), calls)
    }
}
