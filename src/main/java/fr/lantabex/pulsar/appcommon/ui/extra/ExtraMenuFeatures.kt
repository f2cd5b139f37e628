package fr.lantabex.pulsar.appcommon.ui.extra

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.hasHabilitation
import fr.lantabex.pulsar.sdk.configuration.habilitations.CardHabilitationKey
import fr.lantabex.pulsar.sdk.configuration.habilitations.DirectDebitHabilitationKey
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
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

    @StringRes
    fun titleRes(): Int = when (this) {
        EXTRA_MENU_FEATURE_COACH -> R.string.extra_menu_coach
        EXTRA_MENU_FEATURE_PAYMENT_METHOD -> R.string.extra_menu_payment_method
        EXTRA_MENU_FEATURE_SUBSCRIPTION_MANAGEMENT -> R.string.extra_menu_subscription_management
        EXTRA_MENU_FEATURE_INSURANCE_B2B -> R.string.extra_menu_insurance
        EXTRA_MENU_FEATURE_USER_MANAGEMENT_B2B -> R.string.extra_menu_user_management
        EXTRA_MENU_FEATURE_CASHING -> R.string.extra_menu_cashing
        EXTRA_MENU_FEATURE_CONTACT -> R.string.extra_menu_contact
        EXTRA_MENU_FEATURE_SETTINGS -> R.string.extra_menu_settings
    }

    @DrawableRes
    fun iconRes(): Int = R.drawable.extra_menu_icon

    /** The payment methods entry opens the cards; the other entries' screens have no key. */
    fun navigationKey(): NavigationKey? =
        NavigationKey.CARDS_MANAGE.takeIf { this == EXTRA_MENU_FEATURE_PAYMENT_METHOD }

    /** The labels listed under the entry: the payment methods the user may manage; none for the others. */
    @StringRes
    fun subtitles(configuration: PulsarConfiguration): List<Int> =
        if (this != EXTRA_MENU_FEATURE_PAYMENT_METHOD) emptyList()
        else listOfNotNull(
            R.string.extra_menu_cards.takeIf {
                configuration.user.habilitations.hasHabilitation(CardHabilitationKey.CARD_EXTRA_MENU_ENTRY, true)
            },
            R.string.extra_menu_direct_debit.takeIf {
                configuration.user.habilitations.hasHabilitation(DirectDebitHabilitationKey.DIRECT_DEBIT_MAIN, true)
            },
        )
}
