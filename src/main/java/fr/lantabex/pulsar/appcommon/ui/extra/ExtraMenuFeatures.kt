package fr.lantabex.pulsar.appcommon.ui.extra

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.subscriptionaccess.SubscriptionAccessFeatures

/**
 * Entries of the extra ("more") menu, each a flag of the app common module, shown by [order].
 * [configurationKeys] are the other modules' flags of which one must be enabled; null when none.
 */
enum class ExtraMenuFeatures(
    private val paramKey: String,
    val order: Int,
    val configurationKeys: List<ConfigurationKey>? = null,
) : ConfigurationKey {
    EXTRA_MENU_FEATURE_COACH("ExtraMenu/Coach", 0),
    EXTRA_MENU_FEATURE_PAYMENT_METHOD("ExtraMenu/PaymentMethod", 1),
    EXTRA_MENU_FEATURE_SUBSCRIPTION_MANAGEMENT(
        "ExtraMenu/SubscriptionManagement",
        2,
        listOf(SubscriptionAccessFeatures.MY_REQUESTS_MAIN, SubscriptionAccessFeatures.MY_REQUESTS_ACCOUNT)
    ),
    EXTRA_MENU_FEATURE_INSURANCE_B2B("ExtraMenu/InsuranceB2B", 3),
    EXTRA_MENU_FEATURE_USER_MANAGEMENT_B2B("ExtraMenu/UserManagementB2B", 4),
    EXTRA_MENU_FEATURE_CASHING("ExtraMenu/Cashing", 5),
    EXTRA_MENU_FEATURE_CONTACT("ExtraMenu/Contact", 6),
    EXTRA_MENU_FEATURE_SETTINGS("ExtraMenu/Settings", 7);

    override fun getParamKey(): String = paramKey
}
