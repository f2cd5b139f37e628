/*
 * Kinds of row on the core mandate detail screen. The interface is sealed, so a when over it can
 * cover every kind.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Rows of a core mandate's detailed information.
 */
sealed interface CoreMandateDetailEntry {

    /**
     * isPro defaults to false; the view model sets it only on the creditor row.
     */
    data class DetailedInformationEntry(
        val title: StringFactory,
        val description: StringFactory,
        val isPro: Boolean = false
    ) : CoreMandateDetailEntry

    data class Error(override val title: StringFactory) : CoreMandateDetailEntry, CoreMandateErrorItem
}
