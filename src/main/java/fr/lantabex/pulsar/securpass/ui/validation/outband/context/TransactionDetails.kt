package fr.lantabex.pulsar.securpass.ui.validation.outband.context

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * A row of the details of an operation to validate out of band.
 */
sealed class TransactionDetails {

    data class Title(val title: StringFactory) : TransactionDetails()

    /** A [label] and its [value]. */
    data class Text(val label: StringFactory, val value: StringFactory) : TransactionDetails()

    data class Infobox(val title: StringFactory, val text: StringFactory) : TransactionDetails()
}
