/*
 * Effect emitted when the transaction filter closes, telling whether the filter changed.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.filter

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

data class TransactionFilterCloseEffect(val hasFilterChanged: Boolean) : Effect
