/*
 * Defines the closed set of entries for a reason-selection list: a text title, and reason rows
 * pairing title and description text with a refund reason type.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contestreason

import fr.lantabex.pulsar.directdebit.domain.model.RefundReasonType
import fr.lantabex.pulsar.directdebit.ui.common.DirectDebitBaseEntry
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.TextAdapterData

internal sealed interface ContestReasonEntry : DirectDebitBaseEntry {

    @JvmInline
    value class Title(override val text: StringFactory) : ContestReasonEntry, TextAdapterData

    /**
     * isChecked defaults to false, so reasons start unselected; being a data class, a selection
     * change means a copy with isChecked changed.
     */
    data class Reason(
        val title: StringFactory,
        val description: StringFactory,
        val isChecked: Boolean = false,
        val refundReasonType: RefundReasonType
    ) : ContestReasonEntry
}
