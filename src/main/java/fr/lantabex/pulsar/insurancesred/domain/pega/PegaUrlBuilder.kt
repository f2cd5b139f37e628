package fr.lantabex.pulsar.insurancesred.domain.pega

import fr.lantabex.pulsar.insurancesred.domain.model.RedirectionModel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Builds the partner portal address: the model's URL with the access token and who the user is.
 */
class PegaUrlBuilder {

    /** Null when the model's URL is no valid http(s) address. */
    fun buildUrl(
        accessToken: String,
        redirectionModel: RedirectionModel.RedirectionModelPega,
        bankCode: String,
        physicalPersonId: String,
    ): String? = redirectionModel.url.toHttpUrlOrNull()?.newBuilder()
        ?.addQueryParameter("access_token", accessToken)
        ?.addQueryParameter("bankCode", bankCode)
        ?.addQueryParameter("physicalPersonId", physicalPersonId)
        ?.build()
        ?.toString()
}
