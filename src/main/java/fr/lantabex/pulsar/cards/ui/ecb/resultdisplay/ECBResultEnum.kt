/*
 * Pairs each e-card result with everything the result screen shows: the screen title, icon,
 * headline, an optional description, the primary button label with an optional navigation target,
 * and an optional secondary button. A result travels as its ordinal, and fromCode turns that
 * number back into an entry. Because of this, the order of the entries is the encoding: moving or
 * inserting one changes which result a stored code means.
 */
package fr.lantabex.pulsar.cards.ui.ecb.resultdisplay

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/**
 * The outcomes of an e-card subscription, creation or unsubscription, with what the result
 * screen shows for each. Passed to the screen by ordinal.
 */
internal enum class ECBResultEnum(
    @StringRes val screenTitleRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int?,
    @StringRes val primaryButtonRes: Int,
    val primaryNavigationKey: NavigationKey?,
    @StringRes val secondaryButtonRes: Int?
) {
    /**
     * Ordinal 0, and also what fromCode returns for any code it cannot map.
     */
    SUBSCRIPTION_SUCCESS(
        R.string.card_ecb_result_subscription, R.drawable.card_ecb_result_success,
        R.string.card_ecb_result_subscription_success, R.string.card_ecb_result_subscription_success_message,
        R.string.card_ecb_result_continue, null, null
    ),
    SUBSCRIPTION_SUCCESS_THIRD_PART(
        R.string.card_ecb_result_subscription, R.drawable.card_ecb_result_success,
        R.string.card_ecb_result_subscription_success, R.string.card_ecb_result_subscription_third_part_message,
        R.string.card_ecb_result_continue, null, null
    ),
    SUBSCRIPTION_CREATION_SUCCESS(
        R.string.card_ecb_result_subscription, R.drawable.card_ecb_result_success,
        R.string.card_ecb_result_subscription_creation_success, null,
        R.string.card_ecb_result_continue, null, null
    ),
    /**
     * The only entry with a primary navigation key and a secondary button; its primary button
     * leads to the digital card display.
     */
    CREATION_SUCCESS(
        R.string.card_ecb_result_creation, R.drawable.card_ecb_result_success,
        R.string.card_ecb_result_creation_success, R.string.card_ecb_result_creation_success_message,
        R.string.card_ecb_result_display_card, NavigationKey.CARDS_DIGITAL_DISPLAY, R.string.card_ecb_result_later
    ),
    UNSUBSCRIBE_SUCCESS(
        R.string.card_ecb_result_unsubscription, R.drawable.card_ecb_result_success,
        R.string.card_ecb_result_unsubscribe_success, null,
        R.string.card_ecb_result_continue, null, null
    );

    /**
     * getOrNull returns null for negative codes and for codes of 5 or more, so both fall back to
     * SUBSCRIPTION_SUCCESS. For example, fromCode(3) gives CREATION_SUCCESS and fromCode(7) gives
     * SUBSCRIPTION_SUCCESS.
     */
    companion object {
        /** The outcome stored under [code] (its ordinal); an unknown code gives the subscription success. */
        fun fromCode(code: Int) = entries.getOrNull(code) ?: SUBSCRIPTION_SUCCESS
    }
}
