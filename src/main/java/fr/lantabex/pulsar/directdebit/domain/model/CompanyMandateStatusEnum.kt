package fr.lantabex.pulsar.directdebit.domain.model

import androidx.annotation.StringRes
import fr.lantabex.pulsar.directdebit.R

/**
 * Status of a company (B2B) mandate, by its server code.
 */
enum class CompanyMandateStatusEnum(val code: String, @StringRes val labelRes: Int) {
    ACCEPTED("ACCEPTED", R.string.company_mandate_status_accepted),
    TO_VALIDATE("TO_VALIDATE", R.string.company_mandate_status_to_validate),
    NOT_VALIDATED("NOT_VALIDATED", R.string.company_mandate_status_not_validated),
    REVOKED("REVOKED", R.string.company_mandate_status_revoked);

    companion object {
        /** An unknown code is taken as not validated. */
        fun fromCode(code: String): CompanyMandateStatusEnum = entries.firstOrNull { it.code == code } ?: NOT_VALIDATED
    }
}
