package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.subscriptionmanagement.domain.offers.model.categories.OffersCategoryEntity
import fr.lantabex.pulsar.ui.adapters.GenericMessage

/** A row of the offers categories list. */
sealed interface OffersCategoryEntry {
    data class Card(val entity: OffersCategoryEntity) : OffersCategoryEntry
    data object Search : OffersCategoryEntry
    data class Title(override val title: StringFactory) : OffersCategoryEntry, OffersTitleEvent
    data class FooterMessage(val message: StringFactory) : OffersCategoryEntry
    /** Shown when the categories can't be had: the generic error message. */
    data object Error : OffersCategoryEntry, GenericMessage
}
