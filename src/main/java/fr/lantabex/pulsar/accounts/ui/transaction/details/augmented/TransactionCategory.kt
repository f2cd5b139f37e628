/*
 * Pairs a category's displayable name with its numeric id.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class TransactionCategory(
    val name: StringFactory,
    val id: Int
)
