/*
 * Describes the actions data of a transaction. Only the booking date and the source must be
 * supplied, and every other member has a default. The checking and savings flags come from the
 * runtime type of the source.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import java.time.LocalDate

interface ActionsDetails {

    val bookingDate: LocalDate?
    val valueDate: LocalDate?
        get() = null

    val source: TransactionSource?

    val isPrivate: Boolean
        get() = false

    val category: Category?
        get() = null

    val attachments: List<Comment>
        get() = emptyList()

    val isCheckingSource: Boolean
        get() = source is CheckingSource

    val isSavingsSource: Boolean
        get() = source is SavingsSource

    val isDownloadable: Boolean
        get() = false

    val isOnHold: Boolean
        get() = false
}
