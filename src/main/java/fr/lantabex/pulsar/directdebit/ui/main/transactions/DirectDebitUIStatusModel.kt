/*
 * Pairs a direct debit status label, kept as an unresolved string factory, with the design used to
 * show it.
 */
package fr.lantabex.pulsar.directdebit.ui.main.transactions

import fr.lantabex.pulsar.directdebit.domain.model.DirectDebitStatusDesign
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

data class DirectDebitUIStatusModel(
    val statusLabel: StringFactory,
    val statusDesign: DirectDebitStatusDesign
)
