package fr.lantabex.pulsar.accounts.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whose transactions a search looks through. */
sealed interface SearchTransactionInput : Parcelable {

    /** An account's, by its core id; a fast search looks at the transactions already listed. */
    @Parcelize
    data class Account(val accountCoreId: String, val isFastSearchAccount: Boolean) : SearchTransactionInput
}
