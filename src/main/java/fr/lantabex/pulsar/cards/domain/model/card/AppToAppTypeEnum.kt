package fr.lantabex.pulsar.cards.domain.model.card

import androidx.annotation.StringRes
import fr.lantabex.pulsar.R

/**
 * The wallet that calls the app (App-to-App), known by the token requestor ids of its card
 * networks (Visa, Mastercard).
 */
enum class AppToAppTypeEnum(
    @StringRes val label: Int,
    @StringRes val titleLabelRes: Int,
    @StringRes val descriptionLabelRes: Int,
    private val walletName: String,
    private val walletVersion: String,
    private val tokenRequestorIds: List<String>,
) {
    GOOGLE(
        R.string.card_app_to_app_google,
        R.string.card_app_to_app_google,
        R.string.card_app_to_app_google_description,
        "Google Pay",
        "Google Wallet",
        listOf("40010030273", "50110030273")
    ),
    SAMSUNG(
        R.string.card_app_to_app_samsung,
        R.string.card_app_to_app_samsung,
        R.string.card_app_to_app_samsung_description,
        "Samsung Pay",
        "Samsung Wallet",
        listOf("40010043095", "50120834693")
    ),
    UNKNOWN(
        R.string.card_app_to_app_unknown,
        R.string.card_app_to_app_unknown,
        R.string.card_app_to_app_unknown,
        "",
        "",
        emptyList()
    );

    fun getWalletName(): String = walletName

    /** The wallet application the user must have up to date. */
    fun getWalletVersion(): String = walletVersion

    companion object {
        fun fromTokenRequestorId(tokenRequestorId: String?): AppToAppTypeEnum =
            entries.firstOrNull { tokenRequestorId in it.tokenRequestorIds } ?: UNKNOWN
    }
}
