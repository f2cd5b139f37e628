/*
 * Defines the rows of the outstanding transactions list: a transaction entry, an empty-list marker
 * and a section header.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters

import androidx.annotation.StringRes

internal sealed interface TransactionModel {

    data class TransactionDetail(
        val transactionLabel: String,
        val transactionDate: String,
        val transactionAmount: String,
        val transactionId: String
    ) : TransactionModel

    data object EmptyList : TransactionModel

    /**
     * sectionHeaderTitle is used as a format string filled with sectionDate. A null or empty date
     * makes the header show a default text instead.
     */
    data class TransactionSectionHeader(
        @StringRes val sectionHeaderTitle: Int,
        val sectionDate : String?
        ) : TransactionModel
}
