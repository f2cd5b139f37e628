/*
 * Presenter that turns a RedirectionModel into one view action. Phone and web view models go
 * straight to the view. A Pega model first fetches an access token and builds a URL from it. A DEA
 * model fetches its URL from the repository and opens it with the provider's headers. Pension and
 * portal models read their URLs from the insurance configuration. Failures in the asynchronous
 * paths go to showError, and any unlisted model subtype shows the unsupported message.
 */
package fr.lantabex.pulsar.insurancesred.ui.redirection

import fr.lantabex.pulsar.insurancesred.configuration.InsurancesParams
import fr.lantabex.pulsar.insurancesred.configuration.insurancesConfiguration
import fr.lantabex.pulsar.insurancesred.domain.model.RedirectionModel
import fr.lantabex.pulsar.insurancesred.domain.model.enumeration.shouldOpenPortal
import fr.lantabex.pulsar.insurancesred.domain.pega.PegaUrlBuilder
import fr.lantabex.pulsar.insurancesred.domain.repository.InsurancesWsBadRepository
import fr.lantabex.pulsar.sdk.authentication.datasource.TokenProvider
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.getConfigurationValue
import fr.lantabex.pulsar.sdk.ui.AbstractPresenter
import fr.lantabex.pulsar.sdk.ui.controller.provider.InformationProvider
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType
import fr.lantabex.pulsar.sdk.utils.scheduler.SchedulerProvider

open class RedirectionPresenter(
    scheduler: SchedulerProvider,
    private val repository: InsurancesWsBadRepository,
    private val sessionManager: TokenProvider,
    private val informationProvider: InformationProvider,
    private val pegaUrlBuilder: PegaUrlBuilder,
    private val configuration: PulsarConfiguration
) : AbstractPresenter<RedirectionContract.View>(scheduler),
    RedirectionContract.Presenter {

    override fun redirect(redirectionModel: RedirectionModel) {
        when (redirectionModel) {
            is RedirectionModel.RedirectionModelPhone -> view().openDialer(redirectionModel.phoneNumber)

            is RedirectionModel.RedirectionModelWebView -> view().openWebView(redirectionModel.url)

            is RedirectionModel.RedirectionModelPega -> getAccessToken(redirectionModel)
            is RedirectionModel.RedirectionModelDea -> getDeaUrl(redirectionModel)
            is RedirectionModel.RedirectionPensionModel -> handlePensionModel(redirectionModel)
            is RedirectionModel.RedirectionInsurancePortalModel -> handleInsurancePortalModel(redirectionModel)

            else -> view().showUnsupportedRedirection()
        }
    }

    /**
     * The token is fetched asynchronously. The URL also uses the configured user's bank code and
     * person id. If buildUrl returns null, no web view opens and no error is shown.
     */
    private fun getAccessToken(redirectionModel: RedirectionModel.RedirectionModelPega) {
        sessionManager.token.execute(
            onError = this::handleError,
            onSuccess = { accessToken ->
                pegaUrlBuilder.buildUrl(
                    accessToken = accessToken,
                    redirectionModel = redirectionModel,
                    bankCode = configuration.user.bankCode,
                    physicalPersonId = configuration.user.physicalPersonId
                )?.let(view()::openPegaWebView)
            }
        )
    }

    private fun getDeaUrl(redirectionModel: RedirectionModel.RedirectionModelDea) {
        repository.fetchDeaUrl(
            contractId = redirectionModel.contractId,
            contractType = redirectionModel.contractType
        ).execute(
            onError = this::handleError,
            onSuccess = { url -> view().openDeaUrl(url, informationProvider.getHeaders()) }
        )
    }

    /**
     * This is the single error sink for the token and DEA requests.
     */
    private fun handleError(error: Throwable) = view().showError(error)

    private fun getHealthPortalUrl() =
        getConfigurationValue(
            configuration = insurancesConfiguration(configuration),
            config = InsurancesParams.INSURANCE_HEALTH_PORTAL_WEBVIEW_URL
        )

    /**
     * The contract id is passed to getConfigurationValue as an extra argument after the
     * configuration key.
     */
    private fun getPensionUrl(id: String) =
        getConfigurationValue(
            configuration = insurancesConfiguration(configuration),
            config = InsurancesParams.INSURANCE_PENSION_WEBVIEW_URL,
            id
        )

    private fun handleInsurancePortalModel(redirectionInsurancePortalModel: RedirectionModel.RedirectionInsurancePortalModel) {
        // When the element type should not open the portal, the method does nothing, so the view
        // gets no call at all.
        if (redirectionInsurancePortalModel.elementType.shouldOpenPortal()) {
            view().openWebView(getHealthPortalUrl(), type = WebViewType.STATELESS_WEB_VIEW_HEADER)
        }
    }

    private fun handlePensionModel(redirectionModel: RedirectionModel.RedirectionPensionModel) {
        // The with block only gives short access to contractId. The pension page opens in the
        // default web view type, unlike the portal page.
        with(redirectionModel) { view().openWebView(getPensionUrl(contractId)) }
    }
}
