package fr.lantabex.pulsar.transfer.domain.usecase

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentReceivedRequestIdBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentRequestRejectBapi
import fr.lantabex.pulsar.comm.bapi.services.europeanpaymentrequest.EuropeanPaymentRequestApi
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroP2PEncodeRequest
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroPaymentMeans
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEnrolledAccountEntity
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEnrolledAccountsEntity
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroMoneyRequest
import fr.lantabex.pulsar.transfer.domain.repository.WeroRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.math.roundToInt

/**
 * Wero for the screens: the money requests loaded so far (shared by the list, search and detail
 * screens), the enrolled accounts that can receive with the one chosen, the QR code to receive
 * money, the contact's deactivation.
 */
class WeroUseCase(
    private val weroRepository: WeroRepository,
    private val europeanPaymentRequestApi: EuropeanPaymentRequestApi,
) {
    private val loadedRequests = mutableListOf<WeroMoneyRequest>()

    /** The number of pages of money requests, as the last first page gave it. */
    var totalPages = 0
        private set

    /** The enrolled accounts, each with its wallet payment means. */
    var debtorAccounts: List<WeroEnrolledAccountEntity> = emptyList()
        private set

    var selectedEnrolledAccount: WeroEnrolledAccountEntity? = null

    fun clearLoadedRequests() {
        loadedRequests.clear()
    }

    fun loadMoneyRequestsPage(appSetId: String, page: Int): Single<List<WeroMoneyRequest>> =
        weroRepository.getMoneyRequests(appSetId, page).map { response ->
            if (page == 0) totalPages = response.page?.totalPages ?: 0
            response.embedded?.p2pRequests.orEmpty().map(::WeroMoneyRequest).also { requests ->
                loadedRequests.removeAll { loaded -> requests.any { it.id == loaded.id } }
                loadedRequests.addAll(requests)
            }
        }

    fun findRequestById(id: String): WeroMoneyRequest? = loadedRequests.find { it.id == id }

    /** Cancels a request the user sent. */
    fun cancelRequest(id: String): Completable = europeanPaymentRequestApi.deleteRequest(id)

    /** Refuses a request the user received. */
    fun deleteRequest(id: String): Completable = europeanPaymentRequestApi.rejectMoneyRequest(
        EuropeanPaymentRequestRejectBapi(EuropeanPaymentReceivedRequestIdBapi(IdBapi(id = id))),
        id
    )

    /** The enrolled accounts and the wallet's payment means; keeps the enrolled accounts with theirs. */
    internal fun loadEnrolmentAndDebtors(): Single<Pair<WeroEnrolledAccountsEntity, List<WeroPaymentMeans>>> =
        weroRepository.getEnrolledAccounts().zipWith(
            weroRepository.getToken().flatMap { weroRepository.getWallet(it) }
        ) { enrolled, wallet ->
            val means = wallet.embedded?.paymentMeans.orEmpty().filterNotNull()
            debtorAccounts = enrolled.weroEnrolledAccounts.orEmpty().map { account ->
                WeroEnrolledAccountEntity(account, means.find { it.paymentSourceId == account.accountId })
            }
            enrolled to means
        }

    /** The wallet's payment means of [payerId] and its payment source profile. */
    fun loadPayerPaymentMean(payerId: String, token: String): Single<Pair<String, String>> =
        weroRepository.getWallet(token).map { wallet ->
            val means = wallet.embedded?.paymentMeans.orEmpty().filterNotNull().first { it.externalId == payerId }
            means.id.orEmpty() to means.embedded?.paymentSourceProfile?.id.orEmpty()
        }

    /** Starts a payment to the user by QR code (for [amount] when given) and gives its link. */
    fun startQrPayment(paymentMeanId: String, subPaymentMeanId: String, token: String, amount: Amount?): Single<String> =
        weroRepository.encodeP2P(
            WeroP2PEncodeRequest(
                action = QR_PAYMENT_ACTION,
                consumerId = paymentMeanId,
                paymentSourceProfileId = subPaymentMeanId,
                currency = amount?.currency,
                amount = amount?.let { (it.amount * 100).roundToInt() }
            ),
            token
        ).map { it.url.orEmpty() }

    /** The QR code of the link [url], as a data URI. */
    fun fetchPageByUrl(url: String, token: String): Single<String> =
        weroRepository.getQRCode(url, token).map { it.dataUri.orEmpty() }

    fun deleteContact(isOpposition: Boolean): Completable = weroRepository.deleteContact(isOpposition)

    private companion object {
        const val QR_PAYMENT_ACTION = "PAY"
    }
}
