/*
 * Groups sort effects; UpdateResult reports whether the update succeeded, with a message factory.
 */
package fr.lantabex.pulsar.settings.ui.accounts.sort

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

interface TransactionSortEffect {

    data class UpdateResult(val isSuccess: Boolean, val message: StringFactory) : Effect
}
