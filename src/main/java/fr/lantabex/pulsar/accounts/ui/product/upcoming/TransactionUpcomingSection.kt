/*
 * Groups upcoming transaction items, of either shape, under one date header text.
 */
package fr.lantabex.pulsar.accounts.ui.product.upcoming

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal data class TransactionUpcomingSection(
    val dateHeader: StringFactory,
    val transactions: List<TransactionUpcomingItem>
)
