/*
 * Groups posted transaction operation types with their amounts and two flags saying whether
 * amounts are shown and enabled.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.filter

import fr.lantabex.pulsar.accounts.domain.repository.helper.model.OperationAmounts

internal data class OperationTypeData(
    val types: List<PostedTransactionCodeOperation>,
    val amounts: OperationAmounts,
    val areAmountsVisible: Boolean,
    val areAmountsEnabled: Boolean
)
