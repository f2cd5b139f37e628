package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.sdk.ui.controller.AndroidUserPreferencesWrapper
import io.reactivex.rxjava3.core.Single

/** The user's own choices about how accounts are shown, kept in the user preferences. */
class UserFunctionalPreferencesUseCase(private val preferences: AndroidUserPreferencesWrapper) {

    /** Whether transactions are sorted (and dated) by their accounting date rather than their operation date. */
    fun getSortByAccountingDate(): Single<Boolean> =
        Single.fromCallable { preferences.getBoolean(SORT_BY_ACCOUNTING_DATE_KEY) }

    /** Whether the user lets a transaction's merchant be located on a map. */
    fun isLocationEnabled(): Boolean = preferences.getBoolean(LOCATION_KEY)

    companion object {
        const val SORT_BY_ACCOUNTING_DATE_KEY = "Account/isSortedByAccountingDate"
        const val LOCATION_KEY = "Account/isLocationEnabled"
    }
}
