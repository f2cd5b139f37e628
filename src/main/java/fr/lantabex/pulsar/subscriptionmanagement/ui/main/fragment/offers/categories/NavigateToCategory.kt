/*
 * An effect carrying a nullable deeplink for opening an offer category.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.offers.categories

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

data class NavigateToCategory(val deeplink: String?) : Effect
