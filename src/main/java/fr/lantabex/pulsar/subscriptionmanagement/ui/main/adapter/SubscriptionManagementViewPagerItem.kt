package fr.lantabex.pulsar.subscriptionmanagement.ui.main.adapter

/** The tabs of the subscription management screen, in their order. */
enum class SubscriptionManagementViewPagerItem(val title: String) {
    OFFERS("Offers"),
    MY_REQUESTS("My requests"),
}
