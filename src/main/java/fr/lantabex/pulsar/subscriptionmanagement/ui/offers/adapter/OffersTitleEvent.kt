/*
 * Contract for models that OffersDetailTitleV2Adapter binds by reading their title.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface OffersTitleEvent {
    val title: StringFactory
}
