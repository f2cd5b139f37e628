/*
 * An effect carrying a nullable deep-link parameter for navigation.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main.fragment.offers.categories

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

data class NavigateToDeepLink(val deepLinkParam: String?) : Effect
