/*
 * Lists the cards module's feature flags, each with its configuration path; cardConfiguration
 * starts every entry switched off.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

/** The cards feature flags, each read under its configuration path. */
enum class CardFeatures(private val paramKey: String?) : ConfigurationKey {
    CARD_FEATURE_ALL_USERS_B2B("Cards/AllUsersB2B"),
    CARD_FEATURE_AUTOPROMOTION("Cards/Autopromotion"),
    CARD_FEATURE_ECB("Cards/ECB"),
    CARD_FEATURE_FAST_DISPLAY_CARD("Cards/FastDisplayCard"),
    CARD_FEATURE_GOOGLE_APP_TO_APP_VERIFICATION("Cards/GoogleAppToAppVerification"),
    CARD_FEATURE_SAMSUNG_ENROLLMENT("Cards/SamsungEnrollment"),
    CARD_FEATURE_TRANSACTION_DETAILS_SHARING("Cards/TransactionDetailsSharing");

    /**
     * Returns the path given to the entry. Every entry here passes a non-null path, though the
     * type allows null.
     */
    override fun getParamKey(): String? = paramKey
}
