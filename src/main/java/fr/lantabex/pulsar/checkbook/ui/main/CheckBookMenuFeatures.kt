/*
 * Defines the three checkbook menu entries. Each pairs a title string and an icon with the
 * CheckbookFeatures value it stands for and the NavigationKey used to open it. Declaration order
 * sets the enum order, which values() and ordinal follow.
 */
package fr.lantabex.pulsar.checkbook.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.checkbook.R
import fr.lantabex.pulsar.checkbook.configuration.CheckbookFeatures
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/**
 * title and pictoRes are resource ids, annotated as a string and a drawable.
 */
enum class CheckBookMenuFeatures(
    @StringRes val title: Int,
    @DrawableRes val pictoRes: Int,
    val features: CheckbookFeatures,
    val navigationKey: NavigationKey
) {
    ORDERS(
        R.string.csc_checkbook_menu_order_title,
        R.drawable.cards_ic_checkbook_order,
        CheckbookFeatures.CHECKBOOK_ORDER,
        NavigationKey.CARDS_CHECKBOOK_ORDER
    ),
    OPPOSITIONS(
        R.string.csc_checkbook_menu_blocking_title,
        R.drawable.cards_ic_checkbook_opposite,
        CheckbookFeatures.CHECKBOOK_OPPOSITION,
        NavigationKey.CARDS_CHECKBOOK_OPPOSITION
    ),
    QUESTIONS(
        R.string.csc_checkbook_menu_questions_title,
        R.drawable.cards_ic_checkbook_question,
        CheckbookFeatures.CHECKBOOK_FAQ,
        NavigationKey.CARDS_CHECKBOOK_FAQ
    )
}
