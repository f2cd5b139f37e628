package fr.lantabex.pulsar.cards.ui.model.card

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/** Where the delivery of a card stands; empty when none is under way. */
data class ShippingInfo(
    val status: StringFactory? = null,
    val trackingUrl: String? = null,
)
