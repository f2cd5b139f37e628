package fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter

import androidx.annotation.StringRes
import fr.lantabex.pulsar.subscriptionmanagement.R

/** The pages of the subscription management screen, in tab order, each under its [title]. */
enum class SubscriptionManagementViewPagerItem(@StringRes val title: Int) {
    OFFERS(R.string.subscription_management_tab_offers),
    MY_REQUESTS(R.string.subscription_management_tab_my_requests)
}
