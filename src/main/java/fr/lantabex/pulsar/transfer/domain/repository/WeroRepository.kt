package fr.lantabex.pulsar.transfer.domain.repository

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import fr.lantabex.pulsar.comm.AbstractRestDataSource
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroIdentity
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroMoneyRequestListResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroP2PData
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroP2PEncodeRequest
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroQRCodeResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroShareUrlDecodeResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroSharedContactResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroWalletDetailResponse
import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEligibleAccountItem
import fr.lantabex.pulsar.transfer.domain.model.wero.WeroEnrolledAccountsEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
 * The Wero server: the app's identifier and token, the user's checked name, enrolled accounts,
 * wallet, QR codes and shared links, money requests.
 */
class WeroRepository(
    private val dataSource: AbstractRestDataSource<HalResource>,
    private val preferences: AndroidUserPreferencesWrapper,
) {

    /** The identifier of this app on this device, made once and kept. */
    fun getAppSetId(): Single<String> = Single.fromCallable {
        preferences.getString(APP_SET_ID_KEY)
            ?: UUID.randomUUID().toString().also { preferences.putString(APP_SET_ID_KEY, it) }
    }

    /** An access token to the wallet, asked with this app's identifier. */
    fun getToken(): Single<String> = getAppSetId().flatMap { appSetId ->
        dataSource.postResource("token", jsonNode, WeroIdentity(GRANT_TYPE, appSetId, SCOPE))
    }.map { it.path("access_token").asText() }

    /** The user's name as the bank checked it. */
    fun getKycName(): Single<String> = dataSource.getResource("kyc", jsonNode).map { it.path("name").asText() }

    /** What a payee's shared link (a scanned QR code) holds. */
    fun getP2PData(kycName: String, url: String): Single<WeroP2PData> =
        dataSource.postResource(
            "shareUrl/decode",
            object : TypeReference<WeroShareUrlDecodeResponse>() {},
            mapOf("url" to url, "kycName" to kycName)
        ).map { it.p2pData }

    /** One page (from 0) of the user's money requests, sent and received. */
    fun getMoneyRequests(appSetId: String, page: Int): Single<WeroMoneyRequestListResponse> =
        dataSource.getResource(
            "p2pRequests",
            object : TypeReference<WeroMoneyRequestListResponse>() {},
            listOf("page" to page.toString()),
            listOf(APP_SET_ID_HEADER to appSetId)
        )

    fun getEnrolledAccounts(): Single<WeroEnrolledAccountsEntity> =
        dataSource.getResource("enrolledAccounts", jsonNode).map { node ->
            WeroEnrolledAccountsEntity(node.path("weroEnrolledAccounts").map {
                WeroEligibleAccountItem(
                    it.path("accountId").asText(),
                    it.path("accountLabel").asText(),
                    it.path("bankingClientLabel").asText(),
                    it.path("balance").asDouble()
                )
            })
        }

    internal fun getWallet(token: String): Single<WeroWalletDetailResponse> =
        dataSource.getResource("wallet", object : TypeReference<WeroWalletDetailResponse>() {}, headers = bearer(token))

    /** The shared link of a payment to the user, to show as a QR code. */
    internal fun encodeP2P(request: WeroP2PEncodeRequest, token: String): Single<WeroSharedContactResponse> =
        dataSource.postResource("shareUrl/encode", object : TypeReference<WeroSharedContactResponse>() {}, request, headers = bearer(token))

    /** The QR code image of a shared link. */
    internal fun getQRCode(url: String, token: String): Single<WeroQRCodeResponse> =
        dataSource.getResource(url, object : TypeReference<WeroQRCodeResponse>() {}, headers = bearer(token))

    /** Removes the user's Wero contact (deactivation), saying whether it is the right of opposition. */
    fun deleteContact(isOpposition: Boolean): Completable = dataSource.deleteResource("contact?opposition=$isOpposition")

    private fun bearer(token: String) = listOf("Authorization" to "Bearer $token")

    private companion object {
        const val APP_SET_ID_KEY = "wero.appSetId"
        const val APP_SET_ID_HEADER = "X-App-Set-Id"
        const val GRANT_TYPE = "client_credentials"
        const val SCOPE = "wallet"
        val jsonNode = object : TypeReference<JsonNode>() {}
    }
}
